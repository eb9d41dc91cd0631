/*
 * Root object that Gson parses the address JSON into; data holds the top-level Address nodes,
 * which AddressActivity shows as provinces.
 */
package cn.gartevel.ddsj_sj.address;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {

	private String code;
	private String message;
	private List<Address> data;
	
	public String getCode() {
		return code;
	}
	public List<Address> getData() {
		return data;
	}
	public String getMessage() {
		return message;
	}
	
	
}
