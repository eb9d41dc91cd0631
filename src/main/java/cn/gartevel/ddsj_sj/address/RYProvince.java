/*
 * Serializable province record with an id, a name and a list of cities.
 */
package cn.gartevel.ddsj_sj.address;

import java.io.Serializable;
import java.util.List;

public class RYProvince implements Serializable {

    public String provinceId;

    public String provinceName;

    public List<RYCity> cities;
}
