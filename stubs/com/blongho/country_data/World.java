// Stand-in for the country-flag library com.blongho.country_data, which no registry serves. It has
// no flag art: every country code gets the one plain placeholder flag in stubs/res.
package com.blongho.country_data;

public class World {

    /**
     * The drawable of the flag for a country code.
     */
    public static int getFlagOf(String countryCode) {
        return R.drawable.flag_placeholder;
    }
}
