/*
 * Serializable county record with an id and a name in public fields.
 */
package cn.gartevel.ddsj_sj.address;

import java.io.Serializable;

public class RYCounty implements Serializable {

    public String countyId;

    public String countyCName;
}
