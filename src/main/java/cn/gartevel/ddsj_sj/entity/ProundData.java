/*
 * Plain holder for one released product, with every value, price included, kept as a String. It is
 * Serializable so the edit screen can receive it as the "product" intent extra.
 */
package cn.gartevel.ddsj_sj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A product or service the merchant released; field names follow the JSON keys.
 */
public class ProundData implements Serializable {
	/**
	 * Sent as MERCHANTPRODUCTID with both the edit request and the shelf-toggle request.
	 */
	private String MERCHANTPRODUCTID;
	private String MERCHANTNAME;
	private String BRAND;
	/**
	 * A String so it can be shown in an EditText and read back unchanged; no number parsing
	 * happens here.
	 */
	private String PRICE;
	private String PRODUCTINTRODUCTION;
	private String MERCHANTINTRODUCTION;
	private String KEYWORD;
	/**
	 * AREACODE, SERVICETIME and MERCHANTIMAGEList can only be set; no getter reads them here.
	 */
	private String AREACODE;
	private String MERCHANTADDR;
	/**
	 * Filled into the phone field of the edit screen and saved back from it.
	 */
	private String MERCHANTPHONE;
	private String CONTACTPERSONNAME;
	/**
	 * The edit screen treats "1" as on shelf and any other value, null included, as off shelf.
	 */
	private String ISUSABLE;
	/**
	 * SEARCHCOUNT and RELEASEDATE are kept as the Strings received, not as numbers or dates.
	 */
	private String SEARCHCOUNT;
	private String RELEASEDATE;
	private String SERVICETIME;
	/**
	 * The setter stores the list by reference and does not copy it.
	 */
	private List<String> MERCHANTIMAGEList;

	public String getMERCHANTPRODUCTID() {
		return MERCHANTPRODUCTID;
	}

	public void setMERCHANTPRODUCTID(String mERCHANTPRODUCTID) {
		MERCHANTPRODUCTID = mERCHANTPRODUCTID;
	}

	public String getMERCHANTNAME() {
		return MERCHANTNAME;
	}

	public void setMERCHANTNAME(String mERCHANTNAME) {
		MERCHANTNAME = mERCHANTNAME;
	}

	public String getBRAND() {
		return BRAND;
	}

	public void setBRAND(String bRAND) {
		BRAND = bRAND;
	}

	public String getPRICE() {
		return PRICE;
	}

	public void setPRICE(String pRICE) {
		PRICE = pRICE;
	}

	public String getPRODUCTINTRODUCTION() {
		return PRODUCTINTRODUCTION;
	}

	public void setPRODUCTINTRODUCTION(String pRODUCTINTRODUCTION) {
		PRODUCTINTRODUCTION = pRODUCTINTRODUCTION;
	}

	public String getMERCHANTINTRODUCTION() {
		return MERCHANTINTRODUCTION;
	}

	public void setMERCHANTINTRODUCTION(String mERCHANTINTRODUCTION) {
		MERCHANTINTRODUCTION = mERCHANTINTRODUCTION;
	}

	public String getKEYWORD() {
		return KEYWORD;
	}

	public void setKEYWORD(String kEYWORD) {
		KEYWORD = kEYWORD;
	}

	public void setAREACODE(String aREACODE) {
		AREACODE = aREACODE;
	}

	public String getMERCHANTADDR() {
		return MERCHANTADDR;
	}

	public void setMERCHANTADDR(String mERCHANTADDR) {
		MERCHANTADDR = mERCHANTADDR;
	}

	public String getMERCHANTPHONE() {
		return MERCHANTPHONE;
	}

	public void setMERCHANTPHONE(String mERCHANTPHONE) {
		MERCHANTPHONE = mERCHANTPHONE;
	}

	public String getCONTACTPERSONNAME() {
		return CONTACTPERSONNAME;
	}

	public void setCONTACTPERSONNAME(String cONTACTPERSONNAME) {
		CONTACTPERSONNAME = cONTACTPERSONNAME;
	}

	public String getISUSABLE() {
		return ISUSABLE;
	}

	public void setISUSABLE(String iSUSABLE) {
		ISUSABLE = iSUSABLE;
	}

	public String getSEARCHCOUNT() {
		return SEARCHCOUNT;
	}

	public void setSEARCHCOUNT(String sEARCHCOUNT) {
		SEARCHCOUNT = sEARCHCOUNT;
	}

	public String getRELEASEDATE() {
		return RELEASEDATE;
	}

	public void setRELEASEDATE(String rELEASEDATE) {
		RELEASEDATE = rELEASEDATE;
	}

	public void setSERVICETIME(String sERVICETIME) {
		SERVICETIME = sERVICETIME;
	}

	public void setMERCHANTIMAGEList(List<String> mERCHANTIMAGEList) {
		MERCHANTIMAGEList = mERCHANTIMAGEList;
	}
}
