package com.wordpress.evdelor.abstractboardgame;

public final class R {
    public static final class attr {
        public static final int auxiliary_view_position = 0x7f010004;
        /**  True to bring up a confirm-logout dialog when the logout
           button is clicked, false to log out immediately.
          
         */
        public static final int confirm_logout = 0x7f010006;
        public static final int done_button_background = 0x7f010010;
        public static final int done_button_text = 0x7f01000e;
        /**  A string corresponding to fields to be displayed
           for Friend objects in the picker. This is a comma-separated list of Facebook
           field names, e.g. "id,first_name,last_name,birthday,cover".
          
         */
        public static final int extra_fields = 0x7f01000b;
        /**  The logged out behavior to indicate if a fetch
           should be initiated for the user profile information.
          
         */
        public static final int fetch_user_info = 0x7f010007;
        /**  The initial text to display on the button when
           not logged in.
           
         */
        public static final int login_text = 0x7f010008;
        /**  The initial text to display on the button when
           logged in.
          
         */
        public static final int logout_text = 0x7f010009;
        public static final int multi_select = 0x7f010000;
        public static final int radius_in_meters = 0x7f010011;
        /**  The initial number of items to be fetched.
          
         */
        public static final int results_limit = 0x7f010012;
        public static final int search_text = 0x7f010013;
        public static final int show_pictures = 0x7f01000a;
        public static final int show_search_box = 0x7f010014;
        public static final int show_title_bar = 0x7f01000c;
        public static final int title_bar_background = 0x7f01000f;
        public static final int title_text = 0x7f01000d;
        public static final int is_cropped = 0x7f010016;
        /**  A string corresponding to a fixed size
          
         */
        public static final int preset_size = 0x7f010015;
        /**  The color of the foreground.
           
         */
        public static final int foreground_color = 0x7f010001;
        /**  The object_id to like.
           
         */
        public static final int object_id = 0x7f010002;
        /**  The style (STANDARD, BUTTON, PORTRAIT).
          
         */
        public static final int style = 0x7f010003;
        public static final int horizontal_alignment = 0x7f010005;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_facebook_friend_picker_fragment.
           <p>Includes the following attributes:</p>
           <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #com_facebook_friend_picker_fragment_multi_select com:multi_select}</code></td><td></td></tr>
           </table>
           @see #com_facebook_friend_picker_fragment_multi_select
         */
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#multi_select}
          attribute's value can be found in the {@link #com_facebook_friend_picker_fragment} array.


          <p>Attribute name:
          <code>multi_select</code>
        
*/
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        /** Attributes that can be used with a com_facebook_like_view.
           <p>Includes the following attributes:</p>
           <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #com_facebook_like_view_auxiliary_view_position com:auxiliary_view_position}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_like_view_foreground_color com:foreground_color}</code></td><td>The color of the foreground.
            </td></tr>
          <tr><td><code>{@link #com_facebook_like_view_horizontal_alignment com:horizontal_alignment}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_like_view_object_id com:object_id}</code></td><td>The object_id to like.
            </td></tr>
          <tr><td><code>{@link #com_facebook_like_view_style com:style}</code></td><td>The style (STANDARD, BUTTON, PORTRAIT).
           </td></tr>
           </table>
           @see #com_facebook_like_view_auxiliary_view_position
           @see #com_facebook_like_view_foreground_color
           @see #com_facebook_like_view_horizontal_alignment
           @see #com_facebook_like_view_object_id
           @see #com_facebook_like_view_style
         */
        public static final int[] com_facebook_like_view = {
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#auxiliary_view_position}
          attribute's value can be found in the {@link #com_facebook_like_view} array.


          <p>Attribute name:
          <code>auxiliary_view_position</code>
        
*/
        public static final int com_facebook_like_view_auxiliary_view_position = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#foreground_color}
          attribute's value can be found in the {@link #com_facebook_like_view} array.


          <p>Attribute name:
          <code>foreground_color</code>
        
*/
        public static final int com_facebook_like_view_foreground_color = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#horizontal_alignment}
          attribute's value can be found in the {@link #com_facebook_like_view} array.


          <p>Attribute name:
          <code>horizontal_alignment</code>
        
*/
        public static final int com_facebook_like_view_horizontal_alignment = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#object_id}
          attribute's value can be found in the {@link #com_facebook_like_view} array.


          <p>Attribute name:
          <code>object_id</code>
        
*/
        public static final int com_facebook_like_view_object_id = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#style}
          attribute's value can be found in the {@link #com_facebook_like_view} array.


          <p>Attribute name:
          <code>style</code>
        
*/
        public static final int com_facebook_like_view_style = 2;
        /** Attributes that can be used with a com_facebook_login_view.
           <p>Includes the following attributes:</p>
           <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #com_facebook_login_view_confirm_logout com:confirm_logout}</code></td><td>True to bring up a confirm-logout dialog when the logout
           button is clicked, false to log out immediately.
            </td></tr>
          <tr><td><code>{@link #com_facebook_login_view_fetch_user_info com:fetch_user_info}</code></td><td>The logged out behavior to indicate if a fetch
           should be initiated for the user profile information.
            </td></tr>
          <tr><td><code>{@link #com_facebook_login_view_login_text com:login_text}</code></td><td>The initial text to display on the button when
           not logged in.
            
             </td></tr>
          <tr><td><code>{@link #com_facebook_login_view_logout_text com:logout_text}</code></td><td>The initial text to display on the button when
           logged in.
           </td></tr>
           </table>
           @see #com_facebook_login_view_confirm_logout
           @see #com_facebook_login_view_fetch_user_info
           @see #com_facebook_login_view_login_text
           @see #com_facebook_login_view_logout_text
         */
        public static final int[] com_facebook_login_view = {
            0x7f010006,
            0x7f010007,
            0x7f010008,
            0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#confirm_logout}
          attribute's value can be found in the {@link #com_facebook_login_view} array.


          <p>Attribute name:
          <code>confirm_logout</code>
        
*/
        public static final int com_facebook_login_view_confirm_logout = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#fetch_user_info}
          attribute's value can be found in the {@link #com_facebook_login_view} array.


          <p>Attribute name:
          <code>fetch_user_info</code>
        
*/
        public static final int com_facebook_login_view_fetch_user_info = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#login_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.


          <p>Attribute name:
          <code>login_text</code>
        
*/
        public static final int com_facebook_login_view_login_text = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#logout_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.


          <p>Attribute name:
          <code>logout_text</code>
        
*/
        public static final int com_facebook_login_view_logout_text = 3;
        /** Attributes that can be used with a com_facebook_picker_fragment.
           <p>Includes the following attributes:</p>
           <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #com_facebook_picker_fragment_done_button_background com:done_button_background}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_picker_fragment_done_button_text com:done_button_text}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_picker_fragment_extra_fields com:extra_fields}</code></td><td>A string corresponding to fields to be displayed
           for Friend objects in the picker. This is a comma-separated list of Facebook
           field names, e.g. "id,first_name,last_name,birthday,cover".
            </td></tr>
          <tr><td><code>{@link #com_facebook_picker_fragment_show_pictures com:show_pictures}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_picker_fragment_show_title_bar com:show_title_bar}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_picker_fragment_title_bar_background com:title_bar_background}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_picker_fragment_title_text com:title_text}</code></td><td></td></tr>
           </table>
           @see #com_facebook_picker_fragment_done_button_background
           @see #com_facebook_picker_fragment_done_button_text
           @see #com_facebook_picker_fragment_extra_fields
           @see #com_facebook_picker_fragment_show_pictures
           @see #com_facebook_picker_fragment_show_title_bar
           @see #com_facebook_picker_fragment_title_bar_background
           @see #com_facebook_picker_fragment_title_text
         */
        public static final int[] com_facebook_picker_fragment = {
            0x7f01000a,
            0x7f01000b,
            0x7f01000c,
            0x7f01000d,
            0x7f01000e,
            0x7f01000f,
            0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#done_button_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          <p>Attribute name:
          <code>done_button_background</code>
        
*/
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        /**
          <p>This symbol is the offset where the {@link R.attr#done_button_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          <p>Attribute name:
          <code>done_button_text</code>
        
*/
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#extra_fields}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          <p>Attribute name:
          <code>extra_fields</code>
        
*/
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#show_pictures}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          <p>Attribute name:
          <code>show_pictures</code>
        
*/
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#show_title_bar}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          <p>Attribute name:
          <code>show_title_bar</code>
        
*/
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#title_bar_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          <p>Attribute name:
          <code>title_bar_background</code>
        
*/
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        /**
          <p>This symbol is the offset where the {@link R.attr#title_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          <p>Attribute name:
          <code>title_text</code>
        
*/
        public static final int com_facebook_picker_fragment_title_text = 3;
        /** Attributes that can be used with a com_facebook_place_picker_fragment.
           <p>Includes the following attributes:</p>
           <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #com_facebook_place_picker_fragment_radius_in_meters com:radius_in_meters}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_place_picker_fragment_results_limit com:results_limit}</code></td><td>The initial number of items to be fetched.
            </td></tr>
          <tr><td><code>{@link #com_facebook_place_picker_fragment_search_text com:search_text}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_place_picker_fragment_show_search_box com:show_search_box}</code></td><td></td></tr>
           </table>
           @see #com_facebook_place_picker_fragment_radius_in_meters
           @see #com_facebook_place_picker_fragment_results_limit
           @see #com_facebook_place_picker_fragment_search_text
           @see #com_facebook_place_picker_fragment_show_search_box
         */
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010011,
            0x7f010012,
            0x7f010013,
            0x7f010014
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#radius_in_meters}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.


          <p>Attribute name:
          <code>radius_in_meters</code>
        
*/
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#results_limit}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.


          <p>Attribute name:
          <code>results_limit</code>
        
*/
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#search_text}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.


          <p>Attribute name:
          <code>search_text</code>
        
*/
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#show_search_box}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.


          <p>Attribute name:
          <code>show_search_box</code>
        
*/
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        /** Attributes that can be used with a com_facebook_profile_picture_view.
           <p>Includes the following attributes:</p>
           <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #com_facebook_profile_picture_view_is_cropped com:is_cropped}</code></td><td></td></tr>
          <tr><td><code>{@link #com_facebook_profile_picture_view_preset_size com:preset_size}</code></td><td>A string corresponding to a fixed size
            </td></tr>
           </table>
           @see #com_facebook_profile_picture_view_is_cropped
           @see #com_facebook_profile_picture_view_preset_size
         */
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010015,
            0x7f010016
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#is_cropped}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.


          <p>Attribute name:
          <code>is_cropped</code>
        
*/
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#preset_size}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.


          <p>Attribute name:
          <code>preset_size</code>
        
*/
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    }
    public static final class animator {
        public static final int lastmoveflicker=0x7f040000;
        public static final int scorebeating=0x7f040001;
    }
    public static final class color {
        public static final int com_facebook_blue=0x7f060000;
        public static final int com_facebook_likeboxcountview_border_color=0x7f060001;
        public static final int com_facebook_likeboxcountview_text_color=0x7f060002;
        public static final int com_facebook_likebutton_text_color=0x7f060003;
        public static final int com_facebook_likeview_text_color=0x7f060004;
        public static final int com_facebook_loginview_text_color=0x7f060005;
        public static final int com_facebook_picker_search_bar_background=0x7f060006;
        public static final int com_facebook_picker_search_bar_text=0x7f060007;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f060008;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f060009;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f06000a;
    }
    public static final class dimen {
        public static final int com_facebook_likeboxcountview_border_radius=0x7f070000;
        public static final int com_facebook_likeboxcountview_border_width=0x7f070001;
        public static final int com_facebook_likeboxcountview_caret_height=0x7f070002;
        public static final int com_facebook_likeboxcountview_caret_width=0x7f070003;
        public static final int com_facebook_likeboxcountview_text_padding=0x7f070004;
        public static final int com_facebook_likeboxcountview_text_size=0x7f070005;
        public static final int com_facebook_likebutton_compound_drawable_padding=0x7f070006;
        public static final int com_facebook_likebutton_padding_bottom=0x7f070007;
        public static final int com_facebook_likebutton_padding_left=0x7f070008;
        public static final int com_facebook_likebutton_padding_right=0x7f070009;
        public static final int com_facebook_likebutton_padding_top=0x7f07000a;
        public static final int com_facebook_likebutton_text_size=0x7f07000b;
        public static final int com_facebook_likeview_edge_padding=0x7f07000c;
        public static final int com_facebook_likeview_internal_padding=0x7f07000d;
        public static final int com_facebook_likeview_text_size=0x7f07000e;
        public static final int com_facebook_loginview_compound_drawable_padding=0x7f07000f;
        public static final int com_facebook_loginview_padding_bottom=0x7f070010;
        public static final int com_facebook_loginview_padding_left=0x7f070011;
        public static final int com_facebook_loginview_padding_right=0x7f070012;
        public static final int com_facebook_loginview_padding_top=0x7f070013;
        public static final int com_facebook_loginview_text_size=0x7f070014;
        public static final int com_facebook_picker_place_image_size=0x7f070015;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f070016;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f070017;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f070018;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f070019;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f07001a;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f07001b;
        public static final int com_facebook_picker_divider_width=0x7f07001c;
    }
    public static final class drawable {
        public static final int bottomedge=0x7f02000c;
        public static final int topedge=0x7f02008e;
        public static final int ic_launcher=0x7f020051;
        public static final int blank=0x7f020000;
        public static final int blank_previous_version=0x7f020004;
        public static final int blank_old=0x7f020001;
        public static final int blank_old2=0x7f020002;
        public static final int blank_old3=0x7f020003;
        public static final int rating=0x7f020063;
        public static final int rate2=0x7f020062;
        public static final int hs=0x7f02004f;
        public static final int wn=0x7f020092;
        public static final int hn=0x7f02004e;
        public static final int ws=0x7f020093;
        public static final int wv=0x7f020094;
        public static final int hv=0x7f020050;
        public static final int plush2=0x7f020056;
        public static final int plush3=0x7f020057;
        public static final int plush5=0x7f020059;
        public static final int plush8=0x7f02005a;
        public static final int plush10=0x7f020054;
        public static final int plush12=0x7f020055;
        public static final int plush4=0x7f020058;
        public static final int plusv2=0x7f02005d;
        public static final int plusv3=0x7f02005e;
        public static final int plusv4=0x7f02005f;
        public static final int plusv5=0x7f020060;
        public static final int plusv8=0x7f020061;
        public static final int plusv10=0x7f02005b;
        public static final int plusv12=0x7f02005c;
        public static final int es=0x7f020044;
        public static final int en=0x7f020043;
        public static final int handselected=0x7f02004d;
        public static final int handpanelback=0x7f02004c;
        public static final int handpanel2=0x7f02004b;
        public static final int shady=0x7f02008a;
        public static final int tilesset=0x7f02008d;
        public static final int star=0x7f02008c;
        public static final int e=0x7f020042;
        public static final int n=0x7f020053;
        public static final int h=0x7f02004a;
        public static final int s=0x7f020064;
        public static final int w=0x7f020091;
        public static final int v=0x7f020090;
        public static final int ev=0x7f020045;
        public static final int up=0x7f02008f;
        public static final int com_facebook_list_divider=0x7f020024;
        public static final int com_facebook_picker_default_separator_color=0x7f020097;
        public static final int com_facebook_picker_item_background=0x7f020028;
        public static final int com_facebook_picker_magnifier=0x7f02002f;
        public static final int com_facebook_picker_list_selector=0x7f02002c;
        public static final int com_facebook_picker_list_selector_disabled=0x7f02002e;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f02002d;
        public static final int com_facebook_picker_list_longpressed=0x7f02002a;
        public static final int com_facebook_picker_list_pressed=0x7f02002b;
        public static final int com_facebook_picker_list_focused=0x7f020029;
        public static final int com_facebook_picker_top_button=0x7f020030;
        public static final int com_facebook_place_default_icon=0x7f020031;
        public static final int com_facebook_list_section_header_background=0x7f020025;
        public static final int com_facebook_close=0x7f020022;
        public static final int com_facebook_button_check=0x7f020015;
        public static final int com_facebook_button_check_off=0x7f020016;
        public static final int com_facebook_button_check_on=0x7f020017;
        public static final int com_facebook_button_blue=0x7f020011;
        public static final int com_facebook_button_blue_normal=0x7f020013;
        public static final int com_facebook_button_blue_pressed=0x7f020014;
        public static final int com_facebook_button_grey_focused=0x7f020018;
        public static final int com_facebook_inverse_icon=0x7f020023;
        public static final int com_facebook_button_blue_focused=0x7f020012;
        public static final int com_facebook_button_grey_normal=0x7f020019;
        public static final int com_facebook_profile_default_icon=0x7f020032;
        public static final int com_facebook_tooltip_black_background=0x7f020035;
        public static final int com_facebook_tooltip_blue_background=0x7f020039;
        public static final int com_facebook_tooltip_black_topnub=0x7f020037;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f020036;
        public static final int com_facebook_tooltip_blue_topnub=0x7f02003b;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f02003a;
        public static final int com_facebook_tooltip_black_xout=0x7f020038;
        public static final int com_facebook_tooltip_blue_xout=0x7f02003c;
        public static final int com_facebook_button_like=0x7f02001b;
        public static final int com_facebook_button_like_background=0x7f02001c;
        public static final int com_facebook_button_like_background_selected=0x7f02001d;
        public static final int com_facebook_button_like_icon=0x7f02001e;
        public static final int com_facebook_button_like_icon_selected=0x7f02001f;
        public static final int com_facebook_button_like_pressed=0x7f020020;
        public static final int com_facebook_button_like_selected=0x7f020021;
        public static final int com_facebook_logo=0x7f020027;
        public static final int com_facebook_button_grey_pressed=0x7f02001a;
        public static final int com_facebook_top_background=0x7f02003d;
        public static final int com_facebook_loginbutton_silver=0x7f020026;
        public static final int com_facebook_top_button=0x7f02003e;
        public static final int com_facebook_profile_picture_blank_square=0x7f020034;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020033;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f02003f;
        public static final int zoom_plus=0x7f020096;
        public static final int zoom_minus=0x7f020095;
        public static final int setting=0x7f020089;
        public static final int share=0x7f02008b;
        public static final int example=0x7f020046;
        public static final int examples=0x7f020047;
        public static final int facebook=0x7f020049;
        public static final int menubuttonsolid=0x7f020052;
        public static final int buttonsolidblue=0x7f02000e;
        public static final int buttonsolidpink=0x7f02000f;
        public static final int buttonsolidblack=0x7f02000d;
        public static final int buttonsolidpurple=0x7f020010;
        public static final int border=0x7f020005;
        public static final int border_tiles=0x7f020006;
        public static final int borderblack=0x7f020007;
        public static final int borderhalfsolid=0x7f020009;
        public static final int borderhalfsolidpurple=0x7f02000a;
        public static final int bordersolid=0x7f02000b;
        public static final int bordercircle=0x7f020008;
        public static final int down=0x7f020040;
        public static final int downsquare=0x7f020041;
        public static final int expander=0x7f020048;
        public static final int s00=0x7f020065;
        public static final int s01=0x7f020066;
        public static final int s02=0x7f020067;
        public static final int s03=0x7f020068;
        public static final int s04=0x7f020069;
        public static final int s05=0x7f02006a;
        public static final int s10=0x7f02006b;
        public static final int s11=0x7f02006c;
        public static final int s12=0x7f02006d;
        public static final int s13=0x7f02006e;
        public static final int s14=0x7f02006f;
        public static final int s15=0x7f020070;
        public static final int s20=0x7f020071;
        public static final int s21=0x7f020072;
        public static final int s22=0x7f020073;
        public static final int s23=0x7f020074;
        public static final int s24=0x7f020075;
        public static final int s25=0x7f020076;
        public static final int s30=0x7f020077;
        public static final int s31=0x7f020078;
        public static final int s32=0x7f020079;
        public static final int s33=0x7f02007a;
        public static final int s34=0x7f02007b;
        public static final int s35=0x7f02007c;
        public static final int s40=0x7f02007d;
        public static final int s41=0x7f02007e;
        public static final int s42=0x7f02007f;
        public static final int s43=0x7f020080;
        public static final int s44=0x7f020081;
        public static final int s45=0x7f020082;
        public static final int s50=0x7f020083;
        public static final int s51=0x7f020084;
        public static final int s52=0x7f020085;
        public static final int s53=0x7f020086;
        public static final int s54=0x7f020087;
        public static final int s55=0x7f020088;
    }
    public static final class id {
        public static final int imageViewTipExample=0x7f0b005b;
        public static final int l1=0x7f0b005e;
        public static final int textViewTipButton=0x7f0b005c;
        public static final int textView=0x7f0b005d;
        public static final int imageViewTip1=0x7f0b000e;
        public static final int llayout=0x7f0b000f;
        public static final int textViewTip1=0x7f0b0010;
        public static final int rlayout=0x7f0b000c;
        public static final int anchorCenter=0x7f0b000d;
        public static final int large=0x7f0b0009;
        public static final int normal=0x7f0b000a;
        public static final int small=0x7f0b000b;
        public static final int right=0x7f0b0008;
        public static final int left=0x7f0b0007;
        public static final int center=0x7f0b0006;
        public static final int top=0x7f0b0005;
        public static final int inline=0x7f0b0004;
        public static final int bottom=0x7f0b0003;
        public static final int standard=0x7f0b0002;
        public static final int button=0x7f0b0001;
        public static final int box_count=0x7f0b0000;
        public static final int twoDScrollView=0x7f0b0012;
        public static final int lin=0x7f0b0013;
        public static final int gridview=0x7f0b0014;
        public static final int gridviewbank=0x7f0b0011;
        public static final int textViewMenu=0x7f0b0015;
        public static final int textViewScoresPlayerDisplay=0x7f0b0016;
        public static final int textViewScoresComputerDisplay=0x7f0b0017;
        public static final int textViewMessage=0x7f0b0018;
        public static final int progressBar2=0x7f0b0019;
        public static final int textViewEndTurn=0x7f0b001a;
        public static final int linearLayoutZoom=0x7f0b001b;
        public static final int imageViewZoomOut=0x7f0b001c;
        public static final int imageViewZoomIn=0x7f0b001d;
        public static final int com_facebook_picker_list_view=0x7f0b001e;
        public static final int com_facebook_picker_activity_circle=0x7f0b001f;
        public static final int com_facebook_login_activity_progress_bar=0x7f0b0020;
        public static final int com_facebook_picker_row_activity_circle=0x7f0b0021;
        public static final int com_facebook_picker_checkbox=0x7f0b0022;
        public static final int com_facebook_picker_image=0x7f0b0023;
        public static final int com_facebook_picker_profile_pic_stub=0x7f0b0024;
        public static final int com_facebook_picker_title=0x7f0b0025;
        public static final int com_facebook_picker_checkbox_stub=0x7f0b0026;
        public static final int com_facebook_picker_list_section_header=0x7f0b0027;
        public static final int com_facebook_picker_top_bar=0x7f0b0028;
        public static final int com_facebook_picker_divider=0x7f0b002a;
        public static final int com_facebook_picker_done_button=0x7f0b0029;
        public static final int com_facebook_picker_title_bar_stub=0x7f0b002b;
        public static final int com_facebook_picker_title_bar=0x7f0b002c;
        public static final int com_facebook_body_frame=0x7f0b0030;
        public static final int picker_subtitle=0x7f0b002d;
        public static final int com_facebook_search_bar_view=0x7f0b002e;
        public static final int com_facebook_picker_search_text=0x7f0b002f;
        public static final int com_facebook_button_xout=0x7f0b0032;
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0b0031;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0b0034;
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0b0033;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f0b0035;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f0b0036;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f0b0037;
        public static final int textViewBuy=0x7f0b0038;
        public static final int textViewBuyUnlimited=0x7f0b0039;
        public static final int textViewBuy100=0x7f0b003a;
        public static final int textViewBuy50=0x7f0b003b;
        public static final int textViewBuy20=0x7f0b003c;
        public static final int textViewBuyCancel=0x7f0b003d;
        public static final int textViewExit=0x7f0b003e;
        public static final int textViewExitNo=0x7f0b003f;
        public static final int textViewExitYes=0x7f0b0040;
        public static final int textViewGameOver=0x7f0b0041;
        public static final int textViewGameOverScores=0x7f0b0042;
        public static final int linearLayoutStarContainer=0x7f0b0045;
        public static final int textView5=0x7f0b0044;
        public static final int ratingBarLinearLayout=0x7f0b0043;
        public static final int imageViewRating1=0x7f0b0046;
        public static final int imageViewRating2=0x7f0b0047;
        public static final int imageViewRating3=0x7f0b0048;
        public static final int imageViewRating4=0x7f0b0049;
        public static final int imageViewRating5=0x7f0b004a;
        public static final int linearLayout2=0x7f0b004b;
        public static final int textViewGameOverButton=0x7f0b004c;
        public static final int textView4=0x7f0b004e;
        public static final int textViewRate=0x7f0b004d;
        public static final int imageViewShare=0x7f0b004f;
        public static final int like_view=0x7f0b0050;
        public static final int textViewShareCancel=0x7f0b0051;
        public static final int textViewShowEndTurn=0x7f0b0052;
        public static final int textViewSettingYes=0x7f0b0054;
        public static final int textViewSettingNo=0x7f0b0053;
        public static final int textView1x36=0x7f0b0056;
        public static final int textView2x36=0x7f0b0057;
        public static final int textView3x36=0x7f0b0058;
        public static final int textViewTilesNumber=0x7f0b0055;
        public static final int textViewSettingsClose=0x7f0b0059;
        public static final int textViewTip2=0x7f0b005a;
        public static final int textViewNewGame1=0x7f0b0060;
        public static final int textViewPlaysLeft=0x7f0b0061;
        public static final int textViewTimer=0x7f0b005f;
        public static final int textViewGetBonusTilesOrShare=0x7f0b0062;
        public static final int textViewDifficulty=0x7f0b0063;
        public static final int textViewSettingDifficulty1=0x7f0b0064;
        public static final int textViewSettingDifficulty2=0x7f0b0065;
        public static final int textViewSettingDifficulty3=0x7f0b0066;
        public static final int textViewBestScoreNormal=0x7f0b0069;
        public static final int textViewBestScoreHard=0x7f0b006a;
        public static final int textViewBestScoreEasy=0x7f0b0068;
        public static final int textViewBestScore=0x7f0b0067;
        public static final int imageViewSettingNew=0x7f0b006b;
        public static final int imageViewRulesMenu=0x7f0b006c;
        public static final int webView1=0x7f0b006d;
        public static final int imageViewFacebook=0x7f0b006f;
        public static final int imageViewRate=0x7f0b0070;
        public static final int promotionLinearLayout=0x7f0b006e;
        public static final int menu_settings=0x7f0b0071;
    }
    public static final class string {
        public static final int hello_world=0x7f080024;
        public static final int menu_settings=0x7f080025;
        public static final int app_id=0x7f080000;
        public static final int app_name=0x7f080001;
        public static final int base64EncodedPublicKey=0x7f080002;
        public static final int cancel=0x7f080003;
        public static final int preference_file_key=0x7f080026;
        public static final int saved_bonus_time_stamp=0x7f080027;
        public static final int tip1=0x7f080028;
        public static final int com_facebook_app_id=0x7f080004;
        public static final int com_facebook_choose_friends=0x7f080005;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f080006;
        public static final int com_facebook_image_download_unknown_error=0x7f080007;
        public static final int com_facebook_internet_permission_error_message=0x7f080008;
        public static final int com_facebook_internet_permission_error_title=0x7f080009;
        public static final int com_facebook_like_button_liked=0x7f08000a;
        public static final int com_facebook_like_button_not_liked=0x7f08000b;
        public static final int com_facebook_loading=0x7f08000c;
        public static final int com_facebook_loginview_cancel_action=0x7f08000d;
        public static final int com_facebook_loginview_log_in_button=0x7f08000e;
        public static final int com_facebook_loginview_log_out_action=0x7f08000f;
        public static final int com_facebook_loginview_log_out_button=0x7f080010;
        public static final int com_facebook_loginview_logged_in_as=0x7f080011;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f080012;
        public static final int com_facebook_logo_content_description=0x7f080013;
        public static final int com_facebook_nearby=0x7f080014;
        public static final int com_facebook_picker_done_button_text=0x7f080015;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f080016;
        public static final int com_facebook_placepicker_subtitle_format=0x7f080017;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f080018;
        public static final int com_facebook_requesterror_password_changed=0x7f080019;
        public static final int com_facebook_requesterror_permissions=0x7f08001a;
        public static final int com_facebook_requesterror_reconnect=0x7f08001b;
        public static final int com_facebook_requesterror_relogin=0x7f08001c;
        public static final int com_facebook_requesterror_web_login=0x7f08001d;
        public static final int com_facebook_tooltip_default=0x7f08001e;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f08001f;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f080020;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f080021;
        public static final int gotit=0x7f080023;
        public static final int facebook_app_id=0x7f080022;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int main_menu=0x7f030016;
        public static final int rules=0x7f030017;
        public static final int com_facebook_friendpickerfragment=0x7f030001;
        public static final int com_facebook_login_activity_layout=0x7f030002;
        public static final int com_facebook_picker_activity_circle_row=0x7f030003;
        public static final int com_facebook_picker_checkbox=0x7f030004;
        public static final int com_facebook_picker_image=0x7f030005;
        public static final int com_facebook_picker_search_box=0x7f030008;
        public static final int com_facebook_picker_list_row=0x7f030006;
        public static final int com_facebook_picker_list_section_header=0x7f030007;
        public static final int com_facebook_placepickerfragment=0x7f03000b;
        public static final int com_facebook_placepickerfragment_list_row=0x7f03000c;
        public static final int com_facebook_search_bar_layout=0x7f03000d;
        public static final int com_facebook_tooltip_bubble=0x7f03000e;
        public static final int com_facebook_picker_title_bar=0x7f030009;
        public static final int com_facebook_picker_title_bar_stub=0x7f03000a;
        public static final int com_facebook_usersettingsfragment=0x7f03000f;
        public static final int dialog_buy=0x7f030010;
        public static final int dialog_exit=0x7f030011;
        public static final int dialog_gameover=0x7f030012;
        public static final int dialog_getbonustiles=0x7f030013;
        public static final int dialog_setting=0x7f030014;
        public static final int dialog_tip=0x7f030015;
    }
    public static final class xml {
        public static final int progress=0x7f050000;
        public static final int progressstatic=0x7f050001;
    }
    public static final class menu {
        public static final int activity_main=0x7f0a0000;
    }
    public static final class style {
        /**
            Base application theme.
         */
        public static final int AppBaseTheme=0x7f090001;
        /**
            Application theme.
         */
        public static final int AppTheme=0x7f090002;
        /**  Style for tooltip bubble  
         */
        public static final int tooltip_bubble_text=0x7f090005;
        public static final int com_facebook_loginview_default_style=0x7f090003;
        public static final int com_facebook_loginview_silver_style=0x7f090004;
        public static final int ActivityDialog=0x7f090000;
    }
}
