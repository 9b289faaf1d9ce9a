/*
 * Holds one set of values as a plain bean: 28 private fields, 20 of them String and 8 int, a
 * no-arg constructor, an all-field constructor, and a getter and setter per field. Nothing is
 * computed, checked or derived. Each setter overwrites exactly one field, and each getter returns
 * that field as stored.
 */
package com.zalsabex.mapswall.model;

public class Ads {
    /**
     * The accessor names keep the underscore spelling, so bean introspection over getAdmob_native
     * and setAdmob_native names the property admob_native, the same as the field.
     */
    private String admob_native;
    private String backup_ads_banner;
    private String backup_ads_intertitial;
    private String backup_ads_reward;
    /**
     * The coin and interval values are primitive ints, so they read as 0 rather than null when
     * never set.
     */
    private int coins_maps;
    private int coins_reward_video;
    private int coins_skin;
    private int coins_wall;
    /**
     * The five keyword values are separate fields, not an array, and setting one leaves the other
     * four unchanged.
     */
    private String high_paying_keyword_1;
    private String high_paying_keyword_2;
    private String high_paying_keyword_3;
    private String high_paying_keyword_4;
    private String high_paying_keyword_5;
    private String initialize_sdk;
    private String initialize_sdk_backup_ads;
    private int interval_intertitial;
    private int interval_native_map;
    private int interval_native_skin;
    private int interval_reward;
    private String link_redirect;
    private String main_ads_banner;
    private String main_ads_intertitial;
    private String main_ads_reward;
    /**
     * Unlike the coin and interval values, max_native is held as text, so a caller that needs a
     * number must parse it.
     */
    private String max_native;
    private String native_size_map;
    private String select_backup_ads;
    private String select_main_ads;
    private String status_app;

    /**
     * Creates an empty instance in which every String is null and every int is 0 until the setters
     * fill them.
     */
    public Ads() {
    }

    /**
     * Arguments follow the field declaration order. Most neighbouring parameters are Strings, so
     * passing two of them in swapped order still compiles and silently stores each value in the
     * other's field.
     */
    public Ads(String admob_native, String backup_ads_banner, String backup_ads_intertitial, String backup_ads_reward, int coins_maps, int coins_reward_video, int coins_skin, int coins_wall, String high_paying_keyword_1, String high_paying_keyword_2, String high_paying_keyword_3, String high_paying_keyword_4, String high_paying_keyword_5, String initialize_sdk, String initialize_sdk_backup_ads, int interval_intertitial, int interval_native_map, int interval_native_skin, int interval_reward, String link_redirect, String main_ads_banner, String main_ads_intertitial, String main_ads_reward, String max_native, String native_size_map, String select_backup_ads, String select_main_ads, String status_app) {
        this.admob_native = admob_native;
        this.backup_ads_banner = backup_ads_banner;
        this.backup_ads_intertitial = backup_ads_intertitial;
        this.backup_ads_reward = backup_ads_reward;
        this.coins_maps = coins_maps;
        this.coins_reward_video = coins_reward_video;
        this.coins_skin = coins_skin;
        this.coins_wall = coins_wall;
        this.high_paying_keyword_1 = high_paying_keyword_1;
        this.high_paying_keyword_2 = high_paying_keyword_2;
        this.high_paying_keyword_3 = high_paying_keyword_3;
        this.high_paying_keyword_4 = high_paying_keyword_4;
        this.high_paying_keyword_5 = high_paying_keyword_5;
        this.initialize_sdk = initialize_sdk;
        this.initialize_sdk_backup_ads = initialize_sdk_backup_ads;
        this.interval_intertitial = interval_intertitial;
        this.interval_native_map = interval_native_map;
        this.interval_native_skin = interval_native_skin;
        this.interval_reward = interval_reward;
        this.link_redirect = link_redirect;
        this.main_ads_banner = main_ads_banner;
        this.main_ads_intertitial = main_ads_intertitial;
        this.main_ads_reward = main_ads_reward;
        this.max_native = max_native;
        this.native_size_map = native_size_map;
        this.select_backup_ads = select_backup_ads;
        this.select_main_ads = select_main_ads;
        this.status_app = status_app;
    }

    public String getAdmob_native() {
        return admob_native;
    }

    public void setAdmob_native(String admob_native) {
        this.admob_native = admob_native;
    }

    public String getBackup_ads_banner() {
        return backup_ads_banner;
    }

    public void setBackup_ads_banner(String backup_ads_banner) {
        this.backup_ads_banner = backup_ads_banner;
    }

    public String getBackup_ads_intertitial() {
        return backup_ads_intertitial;
    }

    public void setBackup_ads_intertitial(String backup_ads_intertitial) {
        this.backup_ads_intertitial = backup_ads_intertitial;
    }

    public String getBackup_ads_reward() {
        return backup_ads_reward;
    }

    public void setBackup_ads_reward(String backup_ads_reward) {
        this.backup_ads_reward = backup_ads_reward;
    }

    /**
     * Returns 0 on an instance built by the no-arg constructor whose setter was never called.
     */
    public int getCoins_maps() {
        return coins_maps;
    }

    public void setCoins_maps(int coins_maps) {
        this.coins_maps = coins_maps;
    }

    public int getCoins_reward_video() {
        return coins_reward_video;
    }

    public void setCoins_reward_video(int coins_reward_video) {
        this.coins_reward_video = coins_reward_video;
    }

    public int getCoins_skin() {
        return coins_skin;
    }

    public void setCoins_skin(int coins_skin) {
        this.coins_skin = coins_skin;
    }

    public int getCoins_wall() {
        return coins_wall;
    }

    public void setCoins_wall(int coins_wall) {
        this.coins_wall = coins_wall;
    }

    public String getHigh_paying_keyword_1() {
        return high_paying_keyword_1;
    }

    public void setHigh_paying_keyword_1(String high_paying_keyword_1) {
        this.high_paying_keyword_1 = high_paying_keyword_1;
    }

    public String getHigh_paying_keyword_2() {
        return high_paying_keyword_2;
    }

    public void setHigh_paying_keyword_2(String high_paying_keyword_2) {
        this.high_paying_keyword_2 = high_paying_keyword_2;
    }

    public String getHigh_paying_keyword_3() {
        return high_paying_keyword_3;
    }

    public void setHigh_paying_keyword_3(String high_paying_keyword_3) {
        this.high_paying_keyword_3 = high_paying_keyword_3;
    }

    public String getHigh_paying_keyword_4() {
        return high_paying_keyword_4;
    }

    public void setHigh_paying_keyword_4(String high_paying_keyword_4) {
        this.high_paying_keyword_4 = high_paying_keyword_4;
    }

    public String getHigh_paying_keyword_5() {
        return high_paying_keyword_5;
    }

    public void setHigh_paying_keyword_5(String high_paying_keyword_5) {
        this.high_paying_keyword_5 = high_paying_keyword_5;
    }

    public String getInitialize_sdk() {
        return initialize_sdk;
    }

    public void setInitialize_sdk(String initialize_sdk) {
        this.initialize_sdk = initialize_sdk;
    }

    public String getInitialize_sdk_backup_ads() {
        return initialize_sdk_backup_ads;
    }

    public void setInitialize_sdk_backup_ads(String initialize_sdk_backup_ads) {
        this.initialize_sdk_backup_ads = initialize_sdk_backup_ads;
    }

    /**
     * Like the other interval getters, this returns the int exactly as stored, with no range
     * applied, so 0 or a negative value comes back unchanged.
     */
    public int getInterval_intertitial() {
        return interval_intertitial;
    }

    public void setInterval_intertitial(int interval_intertitial) {
        this.interval_intertitial = interval_intertitial;
    }

    public int getInterval_native_map() {
        return interval_native_map;
    }

    public void setInterval_native_map(int interval_native_map) {
        this.interval_native_map = interval_native_map;
    }

    public int getInterval_native_skin() {
        return interval_native_skin;
    }

    public void setInterval_native_skin(int interval_native_skin) {
        this.interval_native_skin = interval_native_skin;
    }

    public int getInterval_reward() {
        return interval_reward;
    }

    public void setInterval_reward(int interval_reward) {
        this.interval_reward = interval_reward;
    }

    public String getLink_redirect() {
        return link_redirect;
    }

    public void setLink_redirect(String link_redirect) {
        this.link_redirect = link_redirect;
    }

    public String getMain_ads_banner() {
        return main_ads_banner;
    }

    public void setMain_ads_banner(String main_ads_banner) {
        this.main_ads_banner = main_ads_banner;
    }

    public String getMain_ads_intertitial() {
        return main_ads_intertitial;
    }

    public void setMain_ads_intertitial(String main_ads_intertitial) {
        this.main_ads_intertitial = main_ads_intertitial;
    }

    public String getMain_ads_reward() {
        return main_ads_reward;
    }

    public void setMain_ads_reward(String main_ads_reward) {
        this.main_ads_reward = main_ads_reward;
    }

    /**
     * Returns the raw text, or null if it was never set.
     */
    public String getMax_native() {
        return max_native;
    }

    public void setMax_native(String max_native) {
        this.max_native = max_native;
    }

    public String getNative_size_map() {
        return native_size_map;
    }

    public void setNative_size_map(String native_size_map) {
        this.native_size_map = native_size_map;
    }

    public String getSelect_backup_ads() {
        return select_backup_ads;
    }

    public void setSelect_backup_ads(String select_backup_ads) {
        this.select_backup_ads = select_backup_ads;
    }

    public String getSelect_main_ads() {
        return select_main_ads;
    }

    public void setSelect_main_ads(String select_main_ads) {
        this.select_main_ads = select_main_ads;
    }

    /**
     * Returns null on an instance built by the no-arg constructor until setStatus_app is called.
     */
    public String getStatus_app() {
        return status_app;
    }

    public void setStatus_app(String status_app) {
        this.status_app = status_app;
    }
}
