/*
 * Plain holder for one message; every value, the date included, is kept as a String.
 */
package cn.gartevel.ddsj_sj.entity;

import java.io.Serializable;

/**
 * A message sent to the merchant; field names follow the JSON keys.
 */
public class MessageData implements Serializable {
	/**
	 * MSGID and SENDMSGID can be set but have no getters here.
	 */
	private String MSGID;
	private String SENDMSGID;
	private String SENDPEOPLENAME;
	private String MSGCONTENT;
	/**
	 * MessageListAdapter shows this only up to its first '.', so the value is expected to contain
	 * one.
	 */
	private String MSGDATE;

	public void setMSGID(String mSGID) {
		MSGID = mSGID;
	}

	public void setSENDMSGID(String sENDMSGID) {
		SENDMSGID = sENDMSGID;
	}

	public String getSENDPEOPLENAME() {
		return SENDPEOPLENAME;
	}

	public void setSENDPEOPLENAME(String sENDPEOPLENAME) {
		SENDPEOPLENAME = sENDPEOPLENAME;
	}

	public String getMSGCONTENT() {
		return MSGCONTENT;
	}

	public void setMSGCONTENT(String mSGCONTENT) {
		MSGCONTENT = mSGCONTENT;
	}

	public String getMSGDATE() {
		return MSGDATE;
	}

	public void setMSGDATE(String mSGDATE) {
		MSGDATE = mSGDATE;
	}
}
