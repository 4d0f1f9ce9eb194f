package com.telmerex.gou2.common;

import android.content.Context;

import com.telmerex.gou2.util.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads config.properties from the app assets when constructed. The constructor throws IOException
 * if the asset cannot be opened or read.
 */
public class AppConfig {

    private static AppLogger logger = new AppLogger(AppConfig.class);
    private static String cachedBaseUrl = null;

    private Properties properties;

    private Context context;

    /**
     * Instantiates a new app config.
     * @param context the context
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public AppConfig(Context context) throws IOException {
        this.context = context;
        properties = new Properties();
        try (InputStream in = context.getAssets().open("config.properties")) {
            properties.load(in);
        }
    }

    public  String getBaseUrl(){
        // Returns null when api_base_url is absent from the file.
        return properties.getProperty("api_base_url");
    }

    /** Host of uploads, product images and the static pages (key site_url). */
    public String getSiteUrl() {
        return properties.getProperty("site_url");
    }


}
