/*
 * Serializable city record holding its province id, name and counties as public fields.
 */
package cn.gartevel.ddsj_sj.address;

import java.io.Serializable;
import java.util.List;

public class RYCity implements Serializable {

    public String provinceId;

    public String cityId;

    public String cityName;

    public List<RYCounty> counties;
}
