/*
 * Gathers the parameters of a product query in one serializable object: id, page index and size,
 * type, search text, brand, vendor and a price range. Each field has a getter and setter.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class MallParam implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * Page index and size are boxed Long values that stay null until set. The price bounds are
	 * strings, and nothing here checks that beginprice does not exceed endprice.
	 */
	private Long pageindex;
	private Long pagesize;
	private String type;
	private String searchcontent;
	private String brandid;
	private String vendorid;
	private String beginprice;
	private String endprice;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getPageindex() {
		return pageindex;
	}

	public void setPageindex(Long pageindex) {
		this.pageindex = pageindex;
	}

	public Long getPagesize() {
		return pagesize;
	}

	public void setPagesize(Long pagesize) {
		this.pagesize = pagesize;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSearchcontent() {
		return searchcontent;
	}

	public void setSearchcontent(String searchcontent) {
		this.searchcontent = searchcontent;
	}

	public String getBrandid() {
		return brandid;
	}

	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}

	public String getVendorid() {
		return vendorid;
	}

	public void setVendorid(String vendorid) {
		this.vendorid = vendorid;
	}

	public String getBeginprice() {
		return beginprice;
	}

	public void setBeginprice(String beginprice) {
		this.beginprice = beginprice;
	}

	public String getEndprice() {
		return endprice;
	}

	public void setEndprice(String endprice) {
		this.endprice = endprice;
	}

}
