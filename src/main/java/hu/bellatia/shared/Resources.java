/*
 * Holds named int constants in five static nested groups: drawables, view ids, layouts, a single
 * raw entry and strings. Other code reads a value as Resources.Group.name instead of writing the
 * number itself, so a field read is the only path data takes. Most fields are compile-time
 * constants, which javac copies into every class that reads them. Fields declared without an
 * initializer are blank finals that get their value in their group's static block when that group
 * is first initialized. The five value ranges do not overlap, so no value is shared between
 * groups.
 */
package hu.bellatia.shared;

/**
 * Serves only as a namespace: every member is a static nested class, and the public no-argument
 * constructor at the end builds an instance with no state. Callers therefore use qualified static
 * access such as Resources.Ids.title and never need an object. Because the same simple name can
 * live in two groups (advice in Ids and Strings, list_item in Ids and Layouts), on-demand static
 * imports of two groups make an unqualified use of such a name ambiguous, and it fails to compile.
 */
public final class Resources {
    /**
     * Every drawable field is initialized with a literal, so each is a constant variable. It can
     * appear in switch case labels and annotation values, and javac inlines it into the classes
     * that read it. Reading one therefore does not initialize this nested class. Changing a value
     * here reaches a caller only once that caller is recompiled.
     */
    public static final class Drawables {
        /**
         * Lowest drawable value; each following field is one higher. For example,
         * abc_btn_check_material on the fourth line is 2131165190 + 3 = 2131165193.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
        public static final int abc_action_bar_item_background_material = 2131165191;
        public static final int abc_btn_borderless_material = 2131165192;
        public static final int abc_btn_check_material = 2131165193;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
        public static final int abc_btn_colored_material = 2131165196;
        public static final int abc_btn_default_mtrl_shape = 2131165197;
        public static final int abc_btn_radio_material = 2131165198;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
        public static final int abc_cab_background_internal_bg = 2131165203;
        public static final int abc_cab_background_top_material = 2131165204;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
        public static final int abc_control_background_material = 2131165206;
        public static final int abc_dialog_material_background = 2131165207;
        public static final int abc_edit_text_material = 2131165208;
        public static final int abc_ic_ab_back_material = 2131165209;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
        public static final int abc_ic_clear_material = 2131165211;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
        public static final int abc_ic_go_search_api_material = 2131165213;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
        public static final int abc_ic_menu_overflow_material = 2131165216;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
        public static final int abc_ic_search_api_material = 2131165220;
        public static final int abc_ic_star_black_16dp = 2131165221;
        public static final int abc_ic_star_black_36dp = 2131165222;
        public static final int abc_ic_star_black_48dp = 2131165223;
        public static final int abc_ic_star_half_black_16dp = 2131165224;
        public static final int abc_ic_star_half_black_36dp = 2131165225;
        public static final int abc_ic_star_half_black_48dp = 2131165226;
        public static final int abc_ic_voice_search_api_material = 2131165227;
        public static final int abc_item_background_holo_dark = 2131165228;
        public static final int abc_item_background_holo_light = 2131165229;
        public static final int abc_list_divider_mtrl_alpha = 2131165230;
        public static final int abc_list_focused_holo = 2131165231;
        public static final int abc_list_longpressed_holo = 2131165232;
        public static final int abc_list_pressed_holo_dark = 2131165233;
        public static final int abc_list_pressed_holo_light = 2131165234;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165235;
        public static final int abc_list_selector_background_transition_holo_light = 2131165236;
        public static final int abc_list_selector_disabled_holo_dark = 2131165237;
        public static final int abc_list_selector_disabled_holo_light = 2131165238;
        public static final int abc_list_selector_holo_dark = 2131165239;
        public static final int abc_list_selector_holo_light = 2131165240;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241;
        public static final int abc_popup_background_mtrl_mult = 2131165242;
        public static final int abc_ratingbar_indicator_material = 2131165243;
        public static final int abc_ratingbar_material = 2131165244;
        public static final int abc_ratingbar_small_material = 2131165245;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165249;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165250;
        public static final int abc_seekbar_thumb_material = 2131165251;
        public static final int abc_seekbar_tick_mark_material = 2131165252;
        public static final int abc_seekbar_track_material = 2131165253;
        public static final int abc_spinner_mtrl_am_alpha = 2131165254;
        public static final int abc_spinner_textfield_background_material = 2131165255;
        public static final int abc_switch_thumb_material = 2131165256;
        public static final int abc_switch_track_mtrl_alpha = 2131165257;
        public static final int abc_tab_indicator_material = 2131165258;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165259;
        public static final int abc_text_cursor_material = 2131165260;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165261;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165262;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165263;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165264;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165265;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165266;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165267;
        public static final int abc_textfield_default_mtrl_alpha = 2131165268;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165269;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165270;
        public static final int abc_textfield_search_material = 2131165271;
        public static final int abc_vector_test = 2131165272;
        public static final int avd_hide_password = 2131165273;
        public static final int avd_show_password = 2131165274;
        /**
         * Field names run in ascending alphabetical order and the values rise with them.
         * avd_show_password is 2131165274, and basketball_background, the next name, is
         * 2131165275.
         */
        public static final int basketball_background = 2131165275;
        public static final int common_full_open_on_phone = 2131165276;
        public static final int common_google_signin_btn_icon_dark = 2131165277;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165278;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165279;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165280;
        public static final int common_google_signin_btn_icon_disabled = 2131165281;
        public static final int common_google_signin_btn_icon_light = 2131165282;
        public static final int common_google_signin_btn_icon_light_focused = 2131165283;
        public static final int common_google_signin_btn_icon_light_normal = 2131165284;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165285;
        public static final int common_google_signin_btn_text_dark = 2131165286;
        public static final int common_google_signin_btn_text_dark_focused = 2131165287;
        public static final int common_google_signin_btn_text_dark_normal = 2131165288;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165289;
        public static final int common_google_signin_btn_text_disabled = 2131165290;
        public static final int common_google_signin_btn_text_light = 2131165291;
        public static final int common_google_signin_btn_text_light_focused = 2131165292;
        public static final int common_google_signin_btn_text_light_normal = 2131165293;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165294;
        public static final int design_bottom_navigation_item_background = 2131165295;
        public static final int design_fab_background = 2131165296;
        public static final int design_ic_visibility = 2131165297;
        public static final int design_ic_visibility_off = 2131165298;
        public static final int design_password_eye = 2131165299;
        public static final int design_snackbar_background = 2131165300;
        public static final int favorite_stars = 2131165301;
        public static final int fixture_pointer = 2131165302;
        public static final int googleg_disabled_color_18 = 2131165303;
        public static final int googleg_standard_color_18 = 2131165304;
        public static final int handball_background = 2131165305;
        public static final int ic_advice = 2131165306;
        public static final int ic_archive = 2131165307;
        public static final int ic_email_white_18dp = 2131165308;
        public static final int ic_facebook_box = 2131165309;
        public static final int ic_favorites = 2131165310;
        public static final int ic_fixtures = 2131165311;
        public static final int ic_history = 2131165312;
        public static final int ic_info_outline_white_18dp = 2131165313;
        public static final int ic_launcher = 2131165314;
        public static final int ic_local_grocery_store_white_18dp = 2131165315;
        public static final int ic_more = 2131165316;
        public static final int ic_perm_device_information_white_18dp = 2131165317;
        public static final int joinarrows = 2131165318;
        /**
         * kick1 through kick6 are six separate fields with consecutive values 2131165319 to
         * 2131165324. Code that picks one by a number has to map that number to a field itself,
         * since nothing here indexes them.
         */
        public static final int kick1 = 2131165319;
        public static final int kick2 = 2131165320;
        public static final int kick3 = 2131165321;
        public static final int kick4 = 2131165322;
        public static final int kick5 = 2131165323;
        public static final int kick6 = 2131165324;
        public static final int live = 2131165325;
        public static final int navigation_empty_icon = 2131165326;
        public static final int notification_action_background = 2131165327;
        public static final int notification_bg = 2131165328;
        public static final int notification_bg_low = 2131165329;
        public static final int notification_bg_low_normal = 2131165330;
        public static final int notification_bg_low_pressed = 2131165331;
        public static final int notification_bg_normal = 2131165332;
        public static final int notification_bg_normal_pressed = 2131165333;
        public static final int notification_icon_background = 2131165334;
        public static final int notification_template_icon_bg = 2131165335;
        public static final int notification_template_icon_low_bg = 2131165336;
        public static final int notification_tile_bg = 2131165337;
        public static final int notify_panel_notification_icon_bg = 2131165338;
        public static final int soccer_background = 2131165339;
        public static final int starred_off = 2131165340;
        public static final int starred_on = 2131165341;
        public static final int tennis_background = 2131165342;
        public static final int tooltip_frame_dark = 2131165343;
        /**
         * Highest drawable value. The 155 fields from 2131165190 to 2131165344 fill every integer
         * in that span exactly once, so no two drawables share a value.
         */
        public static final int tooltip_frame_light = 2131165344;

    }

    /**
     * Mixes literal constants with blank finals that are set in the static block below. Only the
     * literal ones are constant expressions: `case Resources.Ids.time:` compiles in a switch,
     * while `case Resources.Ids.title:` does not. The first read of any blank final here also
     * triggers initialization of Ids and runs its static block. Values rise with declaration order
     * except for aboutWebView, and they are not contiguous, so code must not derive one id from
     * another by arithmetic.
     */
    public static final class Ids {
        public static final int action0 = 2131230727;
        public static final int action_bar = 2131230728;
        public static final int action_bar_activity_content = 2131230729;
        public static final int action_bar_container = 2131230730;
        public static final int action_bar_root = 2131230731;
        public static final int action_bar_spinner = 2131230732;
        public static final int action_bar_subtitle = 2131230733;
        public static final int action_bar_title = 2131230734;
        public static final int action_container = 2131230735;
        public static final int action_context_bar = 2131230736;
        public static final int action_divider = 2131230737;
        /**
         * Blank final: its value, 2131230738, comes from the static block, which places it
         * directly after action_divider (2131230737). Strings also has an action_email field, with
         * the different value 2131558439, so the group name must always be written.
         */
        public static final int action_email;
        public static final int action_facebook;
        /**
         * Literal constant sitting between two blank finals: action_facebook is assigned
         * 2131230739 below and this field holds 2131230740, so the ordering still holds across the
         * two kinds of field.
         */
        public static final int action_image = 2131230740;
        public static final int action_menu_divider = 2131230741;
        public static final int action_menu_presenter = 2131230742;
        public static final int action_mode_bar = 2131230743;
        public static final int action_mode_bar_stub = 2131230744;
        public static final int action_mode_close_button = 2131230745;
        public static final int action_privacy;
        public static final int action_purchases;
        public static final int action_text = 2131230748;
        public static final int action_version_info;
        public static final int actions = 2131230750;
        public static final int activity_chooser_view_content = 2131230751;
        public static final int add = 2131230752;
        public static final int adjust_height = 2131230753;
        public static final int adjust_width = 2131230754;
        public static final int advice = 2131230755;
        public static final int alertTitle = 2131230756;
        public static final int all = 2131230757;
        /**
         * Declared between all and async, but the static block gives it 2131230726, one below
         * action0 (2131230727). That makes it the lowest Ids value. It is the one field in the
         * class whose place in the list does not match its place in value order.
         */
        public static final int aboutWebView;
        public static final int async = 2131230759;
        public static final int auto = 2131230760;
        /**
         * Blank final assigned 2131230761, which falls between auto (2131230760) and basic
         * (2131230762).
         */
        public static final int background;
        public static final int basic = 2131230762;
        /**
         * Values skip here: basic is 2131230762 and blocking is 2131230764, so adding one to an id
         * does not reliably give the next field.
         */
        public static final int blocking = 2131230764;
        public static final int bottom = 2131230765;
        /**
         * The five bottom_menu fields are all blank finals and get consecutive values 2131230766
         * to 2131230770 in the static block. Because they are not constants, a switch over a
         * selected item id has to test them with if comparisons rather than case labels.
         */
        public static final int bottom_menu_advice;
        public static final int bottom_menu_favoritelist;
        public static final int bottom_menu_history;
        public static final int bottom_menu_more;
        public static final int bottom_menu_oddslist;
        public static final int buttonPanel = 2131230771;
        public static final int cancel_action = 2131230772;
        public static final int card_view = 2131230773;
        public static final int center = 2131230774;
        public static final int chains = 2131230777;
        public static final int checkbox = 2131230778;
        public static final int chronometer = 2131230779;
        public static final int container = 2131230783;
        public static final int contentPanel = 2131230784;
        public static final int coordinator = 2131230785;
        public static final int custom = 2131230786;
        public static final int customPanel = 2131230787;
        public static final int dark = 2131230788;
        /**
         * Blank final; its value, 2131230789, sits between dark (2131230788) and
         * decor_content_parent (2131230790).
         */
        public static final int date;
        public static final int decor_content_parent = 2131230790;
        public static final int default_activity_button = 2131230791;
        public static final int description = 2131230792;
        public static final int design_bottom_sheet = 2131230793;
        public static final int design_menu_item_action_area = 2131230794;
        public static final int design_menu_item_action_area_stub = 2131230795;
        public static final int design_menu_item_text = 2131230796;
        public static final int design_navigation_view = 2131230797;
        public static final int edit_query = 2131230799;
        public static final int end = 2131230800;
        public static final int end_padder = 2131230801;
        public static final int expand_activities_button = 2131230805;
        public static final int expanded_menu = 2131230806;
        /**
         * Blank final assigned 2131230807, one below the literal favoriteBG (2131230808). The two
         * kinds of field share one value sequence, which is why they can be interleaved without
         * collisions.
         */
        public static final int favorit_btn;
        public static final int favoriteBG = 2131230808;
        public static final int favoriteContainer = 2131230809;
        public static final int favorite_count;
        public static final int fill = 2131230811;
        public static final int fixed = 2131230814;
        public static final int flagAway = 2131230815;
        public static final int flagHome = 2131230816;
        public static final int forever = 2131230817;
        public static final int ghost_view = 2131230818;
        public static final int home = 2131230819;
        public static final int icon = 2131230821;
        public static final int icon_group = 2131230822;
        public static final int icon_only = 2131230823;
        public static final int image;
        public static final int imageJoin = 2131230826;
        public static final int imageView;
        public static final int imgEmptyFavorites = 2131230828;
        public static final int info = 2131230829;
        public static final int italic = 2131230830;
        public static final int item_touch_helper_previous_elevation = 2131230831;
        /**
         * Gets 2131230832 from the static block. Strings.kick (2131558484) and Strings.KICK
         * (2131558400) are distinct fields; Java names are case-sensitive and each group has its
         * own namespace.
         */
        public static final int kick;
        public static final int largeLabel = 2131230833;
        public static final int layBuy = 2131230834;
        public static final int layoutEmptyFavorites;
        public static final int lblBuy = 2131230836;
        public static final int lblListItem = 2131230837;
        /**
         * leadView and league are blank finals with the consecutive values 2131230838 and
         * 2131230839, which lead straight into the literal left at 2131230840.
         */
        public static final int leadView;
        public static final int league;
        public static final int left = 2131230840;
        public static final int light = 2131230841;
        public static final int line1 = 2131230842;
        public static final int line3 = 2131230843;
        public static final int list;
        public static final int listMode = 2131230845;
        /**
         * Layouts also has a list_item field, with the value 2131361844. Passing Ids.list_item
         * where a layout is expected, or the reverse, compiles without error because both are
         * plain ints.
         */
        public static final int list_item = 2131230846;
        public static final int list_products;
        public static final int liveBG = 2131230848;
        /**
         * liveContainer, liveTime, logo_away and logo_home are blank finals numbered 2131230849 to
         * 2131230852, directly after the literal liveBG (2131230848).
         */
        public static final int liveContainer;
        public static final int liveTime;
        public static final int logo_away;
        public static final int logo_home;
        public static final int main_content = 2131230853;
        public static final int main_layout = 2131230854;
        public static final int masked = 2131230855;
        public static final int media_actions = 2131230856;
        public static final int message = 2131230857;
        public static final int mini = 2131230859;
        public static final int multiply = 2131230860;
        public static final int nameAway = 2131230861;
        public static final int nameHome = 2131230862;
        public static final int navigation_header_container = 2131230863;
        public static final int none = 2131230865;
        public static final int normal = 2131230866;
        public static final int notification_background = 2131230867;
        public static final int notification_main_column = 2131230868;
        public static final int notification_main_column_container = 2131230869;
        public static final int packed = 2131230870;
        /**
         * Blank final assigned 2131230871, between packed (2131230870) and parallax (2131230872).
         */
        public static final int pager;
        public static final int parallax = 2131230872;
        public static final int parent = 2131230873;
        public static final int parentPanel = 2131230874;
        public static final int parent_matrix = 2131230875;
        public static final int pin = 2131230876;
        public static final int progress_circular = 2131230877;
        public static final int progress_horizontal = 2131230878;
        public static final int radio = 2131230879;
        public static final int relativeLayout = 2131230880;
        public static final int right = 2131230881;
        public static final int right_icon = 2131230882;
        public static final int right_side = 2131230883;
        public static final int save_image_matrix = 2131230884;
        public static final int save_non_transition_alpha = 2131230885;
        public static final int save_scale_type = 2131230886;
        public static final int screen = 2131230887;
        public static final int scrollIndicatorDown = 2131230889;
        public static final int scrollIndicatorUp = 2131230890;
        public static final int scrollView = 2131230891;
        public static final int scrollable = 2131230892;
        public static final int search_badge = 2131230893;
        public static final int search_bar = 2131230894;
        public static final int search_button = 2131230895;
        public static final int search_close_btn = 2131230896;
        public static final int search_edit_frame = 2131230897;
        public static final int search_go_btn = 2131230898;
        public static final int search_mag_icon = 2131230899;
        public static final int search_plate = 2131230900;
        public static final int search_src_text = 2131230901;
        public static final int search_voice_btn = 2131230902;
        public static final int select_dialog_listview = 2131230903;
        public static final int shortcut = 2131230904;
        public static final int smallLabel = 2131230908;
        public static final int snackbar_action = 2131230909;
        public static final int snackbar_text = 2131230910;
        public static final int spacer = 2131230912;
        public static final int split_action_bar = 2131230913;
        public static final int spread = 2131230914;
        public static final int spread_inside = 2131230915;
        public static final int src_atop = 2131230916;
        public static final int src_in = 2131230917;
        public static final int src_over = 2131230918;
        public static final int standard = 2131230919;
        public static final int start = 2131230920;
        public static final int status_bar_latest_event_content = 2131230921;
        public static final int submenuarrow = 2131230922;
        public static final int submit_area = 2131230923;
        /**
         * The six subscription fields are blank finals with consecutive values 2131230924 to
         * 2131230929, all assigned in one run in the static block.
         */
        public static final int subscription;
        public static final int subscription_button;
        public static final int subscription_description;
        public static final int subscription_price;
        public static final int subscription_title;
        public static final int subscription_title_card;
        public static final int swipe_layout;
        public static final int tabMode = 2131230931;
        public static final int teams;
        public static final int text = 2131230933;
        public static final int text2 = 2131230934;
        public static final int textSpacerNoButtons = 2131230935;
        public static final int textSpacerNoTitle = 2131230936;
        public static final int textView2 = 2131230937;
        public static final int textView3 = 2131230938;
        public static final int text_input_password_toggle = 2131230939;
        public static final int textinput_counter = 2131230940;
        public static final int textinput_error = 2131230941;
        public static final int time = 2131230942;
        /**
         * Blank final 2131230943, between the literal time (2131230942) and titleDividerNoCustom
         * (2131230944). It cannot be used as a case label, while time can.
         */
        public static final int title;
        public static final int titleDividerNoCustom = 2131230944;
        public static final int titleView;
        public static final int title_template = 2131230946;
        /**
         * toolbar_footer and toolbar_header are blank finals here (2131230947 and 2131230948),
         * while the same names in Layouts are literal constants. Only the Layouts pair can be
         * inlined at compile time.
         */
        public static final int toolbar_footer;
        public static final int toolbar_header;
        public static final int top = 2131230949;
        public static final int topPanel = 2131230950;
        public static final int touch_outside = 2131230951;
        public static final int transition_current_scene = 2131230952;
        public static final int transition_layout_save = 2131230953;
        public static final int transition_position = 2131230954;
        public static final int transition_scene_layoutid_cache = 2131230955;
        public static final int transition_transform = 2131230956;
        public static final int uniform = 2131230957;
        public static final int up = 2131230958;
        public static final int view_offset_helper = 2131230960;
        public static final int visible = 2131230961;
        /**
         * webAdvertistment, webView and web_view are three distinct blank finals with the values
         * 2131230962, 2131230963 and 2131230964. webView and web_view differ only by case and an
         * underscore, so a mistyped name silently picks the other field.
         */
        public static final int webAdvertistment;
        public static final int webView;
        public static final int web_view;
        public static final int wide = 2131230965;
        public static final int wrap = 2131230967;
        /**
         * Highest Ids value. The literal and static-block values together run from 2131230726 to
         * 2131230968 with some integers skipped.
         */
        public static final int wrap_content = 2131230968;

        static {
            // Runs once, when Ids is first initialized, which is triggered by the first read of
            // any blank final in this class. Java requires each blank final above to be assigned
            // exactly once here, so removing a line or duplicating an assignment stops the class
            // from compiling. Assignment order does not affect the values, because every
            // right-hand side is a literal.
            aboutWebView = 2131230726;
            action_email = 2131230738;
            action_facebook = 2131230739;
            action_privacy = 2131230746;
            action_purchases = 2131230747;
            action_version_info = 2131230749;
            background = 2131230761;
            bottom_menu_advice = 2131230766;
            bottom_menu_favoritelist = 2131230767;
            bottom_menu_history = 2131230768;
            bottom_menu_more = 2131230769;
            bottom_menu_oddslist = 2131230770;
            date = 2131230789;
            favorit_btn = 2131230807;
            favorite_count = 2131230810;
            image = 2131230825;
            imageView = 2131230827;
            // Assigns the view id 2131230832; the Drawables fields kick1 to kick6 and the Strings
            // fields kick and KICK are unrelated values.
            kick = 2131230832;
            layoutEmptyFavorites = 2131230835;
            leadView = 2131230838;
            league = 2131230839;
            list = 2131230844;
            list_products = 2131230847;
            liveContainer = 2131230849;
            liveTime = 2131230850;
            logo_away = 2131230851;
            logo_home = 2131230852;
            pager = 2131230871;
            subscription = 2131230924;
            subscription_button = 2131230925;
            subscription_description = 2131230926;
            subscription_price = 2131230927;
            subscription_title = 2131230928;
            subscription_title_card = 2131230929;
            swipe_layout = 2131230930;
            teams = 2131230932;
            title = 2131230943;
            titleView = 2131230945;
            toolbar_footer = 2131230947;
            toolbar_header = 2131230948;
            webAdvertistment = 2131230962;
            webView = 2131230963;
            // Last assignment in the block. webView and web_view receive adjacent values,
            // 2131230963 and 2131230964.
            web_view = 2131230964;
        }
    }

    /**
     * Values run from 2131361792 to 2131361870 with no gaps. The 79 fields, literal and blank
     * final together, fill that span exactly once. Reading a blank final such as activity_main
     * initializes this nested class, while reading a literal such as tooltip does not.
     */
    public static final class Layouts {
        public static final int abc_action_bar_title_item = 2131361792;
        public static final int abc_action_bar_up_container = 2131361793;
        public static final int abc_action_bar_view_list_nav_layout = 2131361794;
        public static final int abc_action_menu_item_layout = 2131361795;
        public static final int abc_action_menu_layout = 2131361796;
        public static final int abc_action_mode_bar = 2131361797;
        public static final int abc_action_mode_close_item_material = 2131361798;
        public static final int abc_activity_chooser_view = 2131361799;
        public static final int abc_activity_chooser_view_list_item = 2131361800;
        public static final int abc_alert_dialog_button_bar_material = 2131361801;
        public static final int abc_alert_dialog_material = 2131361802;
        public static final int abc_alert_dialog_title_material = 2131361803;
        public static final int abc_dialog_title_material = 2131361804;
        public static final int abc_expanded_menu_layout = 2131361805;
        public static final int abc_list_menu_item_checkbox = 2131361806;
        public static final int abc_list_menu_item_icon = 2131361807;
        public static final int abc_list_menu_item_layout = 2131361808;
        public static final int abc_list_menu_item_radio = 2131361809;
        public static final int abc_popup_menu_header_item_layout = 2131361810;
        public static final int abc_popup_menu_item_layout = 2131361811;
        public static final int abc_screen_content_include = 2131361812;
        public static final int abc_screen_simple = 2131361813;
        public static final int abc_screen_simple_overlay_action_mode = 2131361814;
        public static final int abc_screen_toolbar = 2131361815;
        public static final int abc_search_dropdown_item_icons_2line = 2131361816;
        public static final int abc_search_view = 2131361817;
        public static final int abc_select_dialog_material = 2131361818;
        /**
         * The five fields activity_article through article_item are blank finals whose values,
         * 2131361819 to 2131361823, sit between abc_select_dialog_material (2131361818) and
         * design_bottom_navigation_item (2131361824).
         */
        public static final int activity_article;
        public static final int activity_main;
        public static final int activity_single_odds;
        public static final int activity_store;
        public static final int article_item;
        public static final int design_bottom_navigation_item = 2131361824;
        public static final int design_bottom_sheet_dialog = 2131361825;
        public static final int design_layout_snackbar = 2131361826;
        public static final int design_layout_snackbar_include = 2131361827;
        public static final int design_layout_tab_icon = 2131361828;
        public static final int design_layout_tab_text = 2131361829;
        public static final int design_menu_item_action_area = 2131361830;
        public static final int design_navigation_item = 2131361831;
        public static final int design_navigation_item_header = 2131361832;
        public static final int design_navigation_item_separator = 2131361833;
        public static final int design_navigation_item_subheader = 2131361834;
        public static final int design_navigation_menu = 2131361835;
        public static final int design_navigation_menu_item = 2131361836;
        public static final int design_text_input_password_icon = 2131361837;
        /**
         * The one literal among the fragment layouts. Its value, 2131361838, directly precedes
         * fragment_favorite_list, which the static block sets to 2131361839.
         */
        public static final int fragment_article_list = 2131361838;
        public static final int fragment_favorite_list;
        public static final int fragment_history;
        public static final int fragment_moreitem;
        public static final int fragment_moreitem_list;
        public static final int fragment_odds_list;
        /**
         * Blank final set to 2131361844; it is a layout value, distinct from Ids.list_item
         * (2131230846).
         */
        public static final int list_item;
        public static final int notification_action = 2131361845;
        public static final int notification_action_tombstone = 2131361846;
        public static final int notification_media_action = 2131361847;
        public static final int notification_media_cancel_action = 2131361848;
        public static final int notification_template_big_media = 2131361849;
        public static final int notification_template_big_media_custom = 2131361850;
        public static final int notification_template_big_media_narrow = 2131361851;
        public static final int notification_template_big_media_narrow_custom = 2131361852;
        public static final int notification_template_custom_big = 2131361853;
        public static final int notification_template_icon_group = 2131361854;
        public static final int notification_template_lines_media = 2131361855;
        public static final int notification_template_media = 2131361856;
        public static final int notification_template_media_custom = 2131361857;
        public static final int notification_template_part_chronometer = 2131361858;
        public static final int notification_template_part_time = 2131361859;
        public static final int product_details_row = 2131361860;
        /**
         * Blank final 2131361861, between the literals product_details_row (2131361860) and
         * purchasable_article_item (2131361862).
         */
        public static final int product_row;
        public static final int purchasable_article_item = 2131361862;
        public static final int purchasable_item = 2131361863;
        public static final int select_dialog_item_material = 2131361864;
        public static final int select_dialog_multichoice_material = 2131361865;
        public static final int select_dialog_singlechoice_material = 2131361866;
        public static final int support_simple_spinner_dropdown_item = 2131361867;
        /**
         * Literal constant 2131361868, and toolbar_header follows at 2131361869. The same names in
         * Ids are blank finals with much lower values.
         */
        public static final int toolbar_footer = 2131361868;
        public static final int toolbar_header = 2131361869;
        public static final int tooltip = 2131361870;

        static {
            // Assigns the twelve blank finals of Layouts when the class is first initialized. Each
            // must be set exactly once, or compilation fails.
            activity_article = 2131361819;
            activity_main = 2131361820;
            activity_single_odds = 2131361821;
            activity_store = 2131361822;
            article_item = 2131361823;
            fragment_favorite_list = 2131361839;
            fragment_history = 2131361840;
            fragment_moreitem = 2131361841;
            fragment_moreitem_list = 2131361842;
            fragment_odds_list = 2131361843;
            list_item = 2131361844;
            // Fills the one slot between product_details_row and purchasable_article_item,
            // completing the contiguous range.
            product_row = 2131361861;
        }
    }

    /**
     * Holds a single constant and no static block, so it is never initialized merely because cash
     * is read; the value is inlined into callers.
     */
    public static final class Raw {
        /**
         * Only value in this group, 2131492864. It lies above every Layouts value and below every
         * Strings value.
         */
        public static final int cash = 2131492864;

    }

    /**
     * Values run from 2131558400 to 2131558515 in declaration order, with some integers skipped.
     * Only app_name, new_odds and version_info are blank finals; all the others are constants that
     * javac inlines into callers.
     */
    public static final class Strings {
        /**
         * Upper-case names come first because upper-case letters sort before lower-case ones.
         * KICK, ODDS, RES, SPORT, STRATEGY and TEAM take 2131558400 to 2131558405, and they are
         * separate fields from the lower-case kick (2131558484) and odds (2131558491).
         */
        public static final int KICK = 2131558400;
        public static final int ODDS = 2131558401;
        public static final int RES = 2131558402;
        public static final int SPORT = 2131558403;
        public static final int STRATEGY = 2131558404;
        public static final int TEAM = 2131558405;
        public static final int abc_action_bar_home_description = 2131558406;
        public static final int abc_action_bar_home_description_format = 2131558407;
        public static final int abc_action_bar_home_subtitle_description_format = 2131558408;
        public static final int abc_action_bar_up_description = 2131558409;
        public static final int abc_action_menu_overflow_description = 2131558410;
        public static final int abc_action_mode_done = 2131558411;
        public static final int abc_activity_chooser_view_see_all = 2131558412;
        public static final int abc_activitychooserview_choose_application = 2131558413;
        public static final int abc_capital_off = 2131558414;
        public static final int abc_capital_on = 2131558415;
        public static final int abc_font_family_body_1_material = 2131558416;
        public static final int abc_font_family_body_2_material = 2131558417;
        public static final int abc_font_family_button_material = 2131558418;
        public static final int abc_font_family_caption_material = 2131558419;
        public static final int abc_font_family_display_1_material = 2131558420;
        public static final int abc_font_family_display_2_material = 2131558421;
        public static final int abc_font_family_display_3_material = 2131558422;
        public static final int abc_font_family_display_4_material = 2131558423;
        public static final int abc_font_family_headline_material = 2131558424;
        public static final int abc_font_family_menu_material = 2131558425;
        public static final int abc_font_family_subhead_material = 2131558426;
        public static final int abc_font_family_title_material = 2131558427;
        public static final int abc_search_hint = 2131558428;
        public static final int abc_searchview_description_clear = 2131558429;
        public static final int abc_searchview_description_query = 2131558430;
        public static final int abc_searchview_description_search = 2131558431;
        public static final int abc_searchview_description_submit = 2131558432;
        public static final int abc_searchview_description_voice = 2131558433;
        public static final int abc_shareactionprovider_share_with = 2131558434;
        public static final int abc_shareactionprovider_share_with_application = 2131558435;
        public static final int abc_toolbar_collapse_description = 2131558436;
        public static final int about_text = 2131558437;
        public static final int about_title = 2131558438;
        /**
         * action_email and action_facebook here (2131558439 and 2131558440) are string values,
         * unrelated to the Ids fields of the same names.
         */
        public static final int action_email = 2131558439;
        public static final int action_facebook = 2131558440;
        public static final int action_settings = 2131558441;
        public static final int advice = 2131558442;
        /**
         * Blank final assigned 2131558443 in the static block, between advice (2131558442) and
         * appbar_scrolling_view_behavior (2131558444). Since it is not a constant expression, it
         * cannot be used as an annotation value.
         */
        public static final int app_name;
        public static final int appbar_scrolling_view_behavior = 2131558444;
        public static final int archive = 2131558445;
        public static final int bet = 2131558446;
        public static final int bet_type = 2131558447;
        public static final int bottom_sheet_behavior = 2131558448;
        public static final int character_counter_pattern = 2131558449;
        public static final int common_google_play_services_enable_button = 2131558450;
        public static final int common_google_play_services_enable_text = 2131558451;
        public static final int common_google_play_services_enable_title = 2131558452;
        public static final int common_google_play_services_install_button = 2131558453;
        public static final int common_google_play_services_install_text = 2131558454;
        public static final int common_google_play_services_install_title = 2131558455;
        public static final int common_google_play_services_notification_channel_name = 2131558456;
        public static final int common_google_play_services_notification_ticker = 2131558457;
        public static final int common_google_play_services_unknown_issue = 2131558458;
        public static final int common_google_play_services_unsupported_text = 2131558459;
        public static final int common_google_play_services_update_button = 2131558460;
        public static final int common_google_play_services_update_text = 2131558461;
        public static final int common_google_play_services_update_title = 2131558462;
        public static final int common_google_play_services_updating_text = 2131558463;
        public static final int common_google_play_services_wear_update_text = 2131558464;
        public static final int common_open_on_phone = 2131558465;
        public static final int common_signin_button_text = 2131558466;
        public static final int common_signin_button_text_long = 2131558467;
        /**
         * Values skip here: corrupted is 2131558468 and description is 2131558470.
         */
        public static final int corrupted = 2131558468;
        public static final int description = 2131558470;
        public static final int drawerclose = 2131558471;
        public static final int draweropen = 2131558472;
        public static final int favorites = 2131558473;
        public static final int fcm_fallback_notification_channel_label = 2131558474;
        /**
         * fixtures is 2131558476 and the next field, hello_world, is 2131558483. This gap of seven
         * is the widest in Strings.
         */
        public static final int fixtures = 2131558476;
        public static final int hello_world = 2131558483;
        public static final int kick = 2131558484;
        public static final int more = 2131558485;
        /**
         * Blank final set to 2131558486, between more (2131558485) and no_notifications
         * (2131558487).
         */
        public static final int new_odds;
        public static final int no_notifications = 2131558487;
        public static final int no_tips_available = 2131558488;
        public static final int not_available = 2131558489;
        public static final int notexsistingprouct = 2131558490;
        public static final int odds = 2131558491;
        public static final int odds_bound = 2131558492;
        public static final int odds_list = 2131558493;
        public static final int password_toggle_content_description = 2131558494;
        public static final int path_password_eye = 2131558495;
        public static final int path_password_eye_mask_strike_through = 2131558496;
        public static final int path_password_eye_mask_visible = 2131558497;
        public static final int path_password_strike_through = 2131558498;
        /**
         * pc_appendix is 2131558499 and scan_coupon is 2131558501, so the values skip once more
         * here.
         */
        public static final int pc_appendix = 2131558499;
        public static final int scan_coupon = 2131558501;
        public static final int search_menu_title = 2131558502;
        public static final int startpurchaseflow = 2131558503;
        public static final int status_bar_notification_info_overflow = 2131558504;
        public static final int str_about = 2131558505;
        public static final int str_history = 2131558506;
        public static final int str_purchases = 2131558507;
        public static final int str_refresh = 2131558508;
        public static final int str_unregister = 2131558509;
        public static final int subtitle = 2131558510;
        public static final int tip = 2131558511;
        public static final int title_activity_main = 2131558512;
        public static final int title_activity_purchases = 2131558513;
        public static final int title_activity_store = 2131558514;
        /**
         * Highest Strings value once assigned: 2131558515, one above title_activity_store
         * (2131558514).
         */
        public static final int version_info;

        static {
            // Sets the three blank finals of Strings when the class is first initialized. Until
            // that happens, none of these fields is read.
            app_name = 2131558443;
            new_odds = 2131558486;
            version_info = 2131558515;
        }
    }

    /**
     * Public constructor with an empty body. The class is final and has no instance fields, so an
     * instance holds nothing, and all values are reached through the static nested classes.
     */
    public Resources() {
    }
}
