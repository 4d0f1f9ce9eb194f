/*
 * Holds payment channel settings: three Boolean open flags, plus AliPay and Wx values that arrive
 * DES-encrypted. Each encrypted String field has an m-prefixed partner that caches its decrypted
 * text. A getter decrypts with DesDecryptor on first use and returns the cached text after that.
 * Setters write only the encrypted field, so once a decrypted value is cached, a later set does
 * not change what the getter returns.
 */
package com.telmerex.gou2.pages.api;

import android.text.TextUtils;

import com.telmerex.gou2.util.DesDecryptor;

import java.io.Serializable;

/**
 * 支付开通情况
 * 
 */
public class PayOpenBean implements Serializable {

    /**
     * Stored encrypted, exactly as set; it is read only through getAliPayAccount, which decrypts
     * it into mAliPayAccount.
     */
    private String AliPayAccount;

    /**
     * Decryption cache. TextUtils.isEmpty treats both null and "" as not yet decrypted, so an
     * empty decryption result is recomputed on every call.
     */
    private String mAliPayAccount;

    private String AliPayPartnerID;

    private String mAliPayPartnerID;

    private String AliPayPrivateRSA;

    private String mAliPayPrivateRSA;

    private String AliPayPublicRSA;

    private String mAliPayPublicRSA;

    /**
     * The open flags are boxed Booleans returned as stored, so a missing flag is null, and
     * unboxing it in an if condition throws NullPointerException.
     */
    private Boolean IsOpenAliPay;

    private Boolean IsOpenWxPay;

    private Boolean IsOpenYinLian;

    private String WxApiKey;

    private String mWxApiKey;

    private String WxAppID;

    private String mWxAppID;

    private String WxPartnerID;

    private String mWxPartnerID;

    public String getAliPayAccount() {
	// The first call decrypts with a fixed key and IV and stores the result; later calls skip
	// decryption while the cache is non-empty. Every other decrypting getter repeats this pattern.
	if (TextUtils.isEmpty(mAliPayAccount)) {
	    mAliPayAccount = DesDecryptor.decryptDes(AliPayAccount, "YOUR_DES_KEY", "YOUR_DES_IV");
	}
	return mAliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
	AliPayAccount = aliPayAccount;
    }

    public String getAliPayPartnerID() {
	if (TextUtils.isEmpty(mAliPayPartnerID)) {
	    mAliPayPartnerID = DesDecryptor.decryptDes(AliPayPartnerID, "YOUR_DES_KEY", "YOUR_DES_IV");
	}
	return mAliPayPartnerID;
    }

    public void setAliPayPartnerID(String aliPayPartnerID) {
	AliPayPartnerID = aliPayPartnerID;
    }

    public String getAliPayPrivateRSA() {
	if (TextUtils.isEmpty(mAliPayPrivateRSA)) {
	    mAliPayPrivateRSA = DesDecryptor.decryptDes(AliPayPrivateRSA, "YOUR_DES_KEY", "YOUR_DES_IV");
	}
	return mAliPayPrivateRSA;
    }

    public void setAliPayPrivateRSA(String aliPayPrivateRSA) {
	AliPayPrivateRSA = aliPayPrivateRSA;
    }

    public String getAliPayPublicRSA() {
	if (TextUtils.isEmpty(mAliPayPublicRSA)) {
	    mAliPayPublicRSA = DesDecryptor.decryptDes(AliPayPublicRSA, "YOUR_DES_KEY", "YOUR_DES_IV");
	}
	return mAliPayPublicRSA;
    }

    public void setAliPayPublicRSA(String aliPayPublicRSA) {
	AliPayPublicRSA = aliPayPublicRSA;
    }

    public Boolean getIsOpenAliPay() {
	return IsOpenAliPay;
    }

    public void setIsOpenAliPay(Boolean isOpenAliPay) {
	IsOpenAliPay = isOpenAliPay;
    }

    public Boolean getIsOpenWxPay() {
	return IsOpenWxPay;
    }

    public void setIsOpenWxPay(Boolean isOpenWxPay) {
	IsOpenWxPay = isOpenWxPay;
    }

    public Boolean getIsOpenYinLian() {
	return IsOpenYinLian;
    }

    public void setIsOpenYinLian(Boolean isOpenYinLian) {
	IsOpenYinLian = isOpenYinLian;
    }

    public String getWxApiKey() {
	if (TextUtils.isEmpty(mWxApiKey)) {
	    mWxApiKey = DesDecryptor.decryptDes(WxApiKey, "YOUR_DES_KEY", "YOUR_DES_IV");
	}
	return mWxApiKey;
    }

    public void setWxApiKey(String wxApiKey) {
	WxApiKey = wxApiKey;
    }

    public String getWxAppID() {
	if (TextUtils.isEmpty(mWxAppID)) {
	    mWxAppID = DesDecryptor.decryptDes(WxAppID, "YOUR_DES_KEY", "YOUR_DES_IV");
	}
	return mWxAppID;
    }

    public void setWxAppID(String wxAppID) {
	WxAppID = wxAppID;
    }

    public String getWxPartnerID() {
	if (TextUtils.isEmpty(mWxPartnerID)) {
	    mWxPartnerID = DesDecryptor.decryptDes(WxPartnerID, "YOUR_DES_KEY", "YOUR_DES_IV");
	}
	return mWxPartnerID;
    }

    public void setWxPartnerID(String wxPartnerID) {
	WxPartnerID = wxPartnerID;
    }

}
