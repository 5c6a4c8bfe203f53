/*
 * Holds integer identifiers for the appcompat library's string resources, such as action bar, menu
 * shortcut, search view and share labels. Callers pass these identifiers to Android resource
 * lookups rather than holding the text itself, and the class has no state or behavior beyond the
 * constants.
 */
package androidx.appcompat;

/**
 * Final with a private constructor, so it serves only as a namespace for constants.
 */
public final class R$string
{
    /**
     * These are compile-time constants, so Java copies the values into referencing classes;
     * changing one requires recompiling those classes.
     */
    public static final int abc_action_bar_home_description = 2131820633;
    public static final int abc_action_bar_up_description = 2131820634;
    public static final int abc_action_menu_overflow_description = 2131820635;
    public static final int abc_action_mode_done = 2131820636;
    public static final int abc_activity_chooser_view_see_all = 2131820637;
    public static final int abc_activitychooserview_choose_application = 2131820638;
    public static final int abc_capital_off = 2131820639;
    public static final int abc_capital_on = 2131820640;
    public static final int abc_menu_alt_shortcut_label = 2131820641;
    public static final int abc_menu_ctrl_shortcut_label = 2131820642;
    public static final int abc_menu_delete_shortcut_label = 2131820643;
    public static final int abc_menu_enter_shortcut_label = 2131820644;
    public static final int abc_menu_function_shortcut_label = 2131820645;
    public static final int abc_menu_meta_shortcut_label = 2131820646;
    public static final int abc_menu_shift_shortcut_label = 2131820647;
    public static final int abc_menu_space_shortcut_label = 2131820648;
    public static final int abc_menu_sym_shortcut_label = 2131820649;
    public static final int abc_prepend_shortcut_label = 2131820650;
    public static final int abc_search_hint = 2131820651;
    public static final int abc_searchview_description_clear = 2131820652;
    public static final int abc_searchview_description_query = 2131820653;
    public static final int abc_searchview_description_search = 2131820654;
    public static final int abc_searchview_description_submit = 2131820655;
    public static final int abc_searchview_description_voice = 2131820656;
    public static final int abc_shareactionprovider_share_with = 2131820657;
    public static final int abc_shareactionprovider_share_with_application = 2131820658;
    public static final int abc_toolbar_collapse_description = 2131820659;
    /**
     * This value does not follow on from the run above, so code must not assume the identifiers
     * are consecutive.
     */
    public static final int search_menu_title = 2131820809;
    
    /**
     * Private so the class cannot be instantiated.
     */
    private R$string() {
    }
}
