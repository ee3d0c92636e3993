/*
 * A singleton facade: getSimpleAuthTermsList only forwards its arguments and listener to
 * GetTermsList's singleton, so both kinds of terms request reach the server the same way and
 * report the same failure codes.
 */
package com.elvator.ghchealthdatasdk;

/** The simple-auth sign-up terms: the same secure exchange as GetTermsList (user_terms_get_list). */
public class GetSimpleAuthTermsList {
    private static GetSimpleAuthTermsList instance;

    public static synchronized GetSimpleAuthTermsList getInstance() {
        if (instance == null) instance = new GetSimpleAuthTermsList();
        return instance;
    }

    public void getSimpleAuthTermsList(String partner_key, String partner_user_id, String user_name,
                                       GhcHealthDataService.GhcCallback listener) {
        GetTermsList.getInstance().getTermsList(partner_key, partner_user_id, user_name, listener);
    }
}
