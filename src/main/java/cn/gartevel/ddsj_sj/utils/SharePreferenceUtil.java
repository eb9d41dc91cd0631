/*
 * Persists a flat set of user, merchant, location and region fields in one private
 * SharedPreferences file named by the caller, with a setter and getter for each key. Every setter
 * writes through the single editor created in the constructor and commits at once, so the value is
 * stored before the setter returns. Any instance opened with the same file name then reads it.
 * Getters do not fail on a missing key; they fall back to a per-key default, mostly an empty
 * string or false.
 */
package cn.gartevel.ddsj_sj.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    /**
     * Handle to the named preferences file; every getter reads from it.
     */
    private SharedPreferences sp;
    /**
     * One editor is reused by every setter, and each setter commits right after its put, so no
     * edit stays pending between calls.
     */
    private SharedPreferences.Editor editor;

    /**
     * MODE_PRIVATE limits the file to this app, and constructing again with the same name reaches
     * the same stored data.
     */
    public SharePreferenceUtil(Context context, String file) {
        sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void setIsLogin(Boolean islogin) {
        // Unboxing a null Boolean here throws NullPointerException before anything is written.
        editor.putBoolean("islogin", islogin);
        // commit() writes synchronously on the calling thread and returns a success flag, which is
        // ignored here.
        editor.commit();
    }

    public boolean getIsLogin() {
        // Returns false until setIsLogin has stored a value.
        return sp.getBoolean("islogin", false);
    }

    public void setIsSettled(Boolean isSettled) {
        editor.putBoolean("isSettled", isSettled);
        editor.commit();
    }

    public boolean getIsSettled() {
        return sp.getBoolean("isSettled", false);
    }

    public void setUserId(String userid) {
        // As with every String setter, passing null removes the key, so the matching getter
        // returns its default again.
        editor.putString("userid", userid);
        editor.commit();
    }

    public String getUserId() {
        return sp.getString("userid", "");
    }

    public void setUserPswd(String userpswd) {
        editor.putString("userpswd", userpswd);
        editor.commit();
    }

    public String getUserPswd() {
        // Unlike most getters this falls back to "000" rather than an empty string, so a stored
        // "000" cannot be told apart from an absent value.
        return sp.getString("userpswd", "000");
    }

    public void setUserPhone(String phone) {
        editor.putString("phone", phone);
        editor.commit();
    }

    public String getUserPhone() {
        // Falls back to the fixed "10000000000" when no phone was saved.
        return sp.getString("phone", "10000000000");
    }

    public void setUSERHEADIMAGENAME(String USERHEADIMAGENAME) {
        editor.putString("USERHEADIMAGENAME", USERHEADIMAGENAME);
        editor.commit();
    }

    public String getUSERHEADIMAGENAME() {
        return sp.getString("USERHEADIMAGENAME", "");
    }

    public void setUserNickName(String nickname) {
        editor.putString("nickname", nickname);
        editor.commit();
    }

    public String getUserNickName() {
        return sp.getString("nickname", "");
    }

    public void setUserAddstr(String useraddstr) {
        editor.putString("useraddstr", useraddstr);
        editor.commit();
    }

    public String getUserAddstr() {
        return sp.getString("useraddstr", "");
    }

    public void setLongItude(String longItude) {
        editor.putString("longItude", longItude);
        editor.commit();
    }

    /**
     * Coordinates are kept as text; an unset value yields an empty string, which
     * Double.parseDouble would reject with NumberFormatException.
     */
    public String getLongItude() {
        return sp.getString("longItude", "");
    }

    public void setLatItude(String latItude) {
        editor.putString("latItude", latItude);
        editor.commit();
    }

    public String getLatItude() {
        return sp.getString("latItude", "");
    }

    public void setBirthday(String birthday) {
        editor.putString("birthday", birthday);
        editor.commit();
    }

    public String getBirthday() {
        return sp.getString("birthday", "");
    }

    public void setSex(String sex) {
        editor.putString("sex", sex);
        editor.commit();
    }

    public String getSex() {
        // Defaults to "1" when unset, not to an empty string.
        return sp.getString("sex", "1");
    }

    public void setTrueName(String trueName) {
        // Stored under the key "TRUENEMW", which getTrueName must match exactly.
        editor.putString("TRUENEMW", trueName);
        editor.commit();
    }

    public String getTrueName() {
        return sp.getString("TRUENEMW", "");
    }

    public void setName(String NAME) {
        editor.putString("NAME", NAME);
        editor.commit();
    }

    public String getName() {
        return sp.getString("NAME", "");
    }

    public void setOCCUPATION(String occupation) {
        editor.putString("occupation", occupation);
        editor.commit();
    }

    public String getOCCUPATION() {
        return sp.getString("occupation", "");
    }

    public void setMerchantPhone(String merchantPhone) {
        editor.putString("merchantPhone", merchantPhone);
        editor.commit();
    }

    public String getMerchantPhone() {
        return sp.getString("merchantPhone", "");
    }

    public void setMerchantName(String merchantName) {
        editor.putString("merchantName", merchantName);
        editor.commit();
    }

    public String getMerchantName() {
        return sp.getString("merchantName", "");
    }

    public void setMerchantAddr(String merchantAddr) {
        editor.putString("merchantAddr", merchantAddr);
        editor.commit();
    }

    public String getMerchantAddr() {
        return sp.getString("merchantAddr", "");
    }

    public void setHeadimages(String headimages) {
        editor.putString("headimages", headimages);
        editor.commit();
    }

    public String getHeadimages() {
        return sp.getString("headimages", "");
    }

    public void setProductMerchant(String productMerchant) {
        // The key "productMerchant" holds a String and is separate from the boolean key
        // "PRODUCTMERCHANT" below; keys are case-sensitive, so the two never collide.
        editor.putString("productMerchant", productMerchant);
        editor.commit();
    }

    public String getProductMerchant() {
        return sp.getString("productMerchant", "");
    }

    public void setServiveMerchant(String ServiveMerchant) {
        // The String key "ServiveMerchant" is likewise distinct from the boolean key
        // "SERVIVEMERCHANT".
        editor.putString("ServiveMerchant", ServiveMerchant);
        editor.commit();
    }

    public String getServiveMerchant() {
        return sp.getString("ServiveMerchant", "");
    }

    public void setPEOPLELICENSENO(String PEOPLELICENSENO) {
        editor.putString("PEOPLELICENSENO", PEOPLELICENSENO);
        editor.commit();
    }

    public String getPEOPLELICENSENO() {
        return sp.getString("PEOPLELICENSENO", "");
    }

    public void setpeopleid1(String peopleid1) {
        editor.putString("peopleid1", peopleid1);
        editor.commit();
    }

    public String getpeopleid1() {
        return sp.getString("peopleid1", "");
    }

    public void setpeopleid2(String peopleid2) {
        editor.putString("peopleid2", peopleid2);
        editor.commit();
    }

    public String getpeopleid2() {
        return sp.getString("peopleid2", "");
    }

    public void setLICENSENO(String LICENSENO) {
        editor.putString("LICENSENO", LICENSENO);
        editor.commit();
    }

    public String getLICENSENO() {
        return sp.getString("LICENSENO", "");
    }

    public void setMerchantLicense(String MerchantLicense) {
        editor.putString("MerchantLicense", MerchantLicense);
        editor.commit();
    }

    public String getMerchantLicense() {
        return sp.getString("MerchantLicense", "");
    }

    public void setJobAddress(String jobaddress) {
        editor.putString("jobaddress", jobaddress);
        editor.commit();
    }

    public String getJobAddress() {
        return sp.getString("jobaddress", "");
    }
    public void setPRODUCTMERCHANT(boolean PRODUCTMERCHANT) {
        // This flag is stored as a boolean, so reading the same key with getString would throw
        // ClassCastException.
        editor.putBoolean("PRODUCTMERCHANT", PRODUCTMERCHANT);
        editor.commit();
    }

    public Boolean getPRODUCTMERCHANT() {
        // The primitive result is boxed into Boolean, so this never returns null.
        return sp.getBoolean("PRODUCTMERCHANT", false);
    }

    public void setSERVIVEMERCHANT(boolean SERVIVEMERCHANT) {
        editor.putBoolean("SERVIVEMERCHANT", SERVIVEMERCHANT);
        editor.commit();
    }

    public Boolean getSERVIVEMERCHANT() {
        return sp.getBoolean("SERVIVEMERCHANT", false);
    }
    public void setProvicAddress(String ProvicAddress) {
        // Province, city and county each keep an address and a code under separate keys, and
        // updating one leaves the other unchanged.
        editor.putString("ProvicAddress", ProvicAddress);
        editor.commit();
    }


    public String getProvicAddress() {
        return sp.getString("ProvicAddress", "");
    }

    public void setProvicCode(String ProvicCode) {
        editor.putString("ProvicCode", ProvicCode);
        editor.commit();
    }

    public String getProvicCode() {
        return sp.getString("ProvicCode", "");
    }
    public void setCityAddress(String CityAddress) {
        editor.putString("CityAddress", CityAddress);
        editor.commit();
    }

    public String getCityAddress() {
        return sp.getString("CityAddress", "");
    }
    public void setCityCode(String CityCode) {
        editor.putString("CityCode", CityCode);
        editor.commit();
    }
    public String getCityCode() {
        return sp.getString("CityCode", "");
    }

    public void setCountyAddress(String CountyAddress) {
        editor.putString("CountyAddress", CountyAddress);
        editor.commit();
    }

    public String getCountyAddress() {
        return sp.getString("CountyAddress", "");
    }

    public void setCountyCode(String CountyCode) {
        editor.putString("CountyCode", CountyCode);
        editor.commit();
    }

    public String getCountyCode() {
        return sp.getString("CountyCode", "");
    }



}
