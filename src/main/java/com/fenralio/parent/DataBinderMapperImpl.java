/*
 * Turns layout ids and layout tag strings into view binding objects for the androidx data binding
 * library. A static table gives each R.layout constant a local number from 1 to 78. getDataBinder
 * uses that number to pick a switch case, checks that the root view's tag is the expected string,
 * and builds the binding class chosen for that layout. getLayoutId goes the other way, from a tag
 * string such as "layout/fragment_login_0" to the layout constant, through a HashMap that is built
 * on first use. The number table, the switch cases and the tag map must stay in step: a layout
 * added to only some of them either yields null or fails the tag check.
 */
package com.fenralio.parent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionProgressBindingImpl;
import app.databinding.AllButtonsBinding;
import app.databinding.AppItemBinding;
import app.databinding.AppLockCountdownBinding;
import app.databinding.AppSelectionScreenBinding;
import app.databinding.ActionTitleBinding;
import app.databinding.CameraBindingImpl;
import app.databinding.ChildItemBinding;
import app.databinding.ChildItemBinding2;
import app.databinding.ChildListBindingImpl;
import app.databinding.ClearAllBinding;
import app.databinding.CloseToolbarBinding;
import app.databinding.CloseableListBinding;
import app.databinding.ConstraintTextBindingImpl;
import app.databinding.ContainerBinding;
import app.databinding.CountdownRowBinding;
import app.databinding.DashboardBinding;
import app.databinding.DescriptionBinding;
import app.databinding.DeviceDetailsBindingImpl;
import app.databinding.DurationBinding;
import app.databinding.DurationPickerBinding;
import app.databinding.DurationPickerBinding2;
import app.databinding.DurationPickerBindingImpl;
import app.databinding.EmptyBindingImpl;
import app.databinding.FragmentContainerBinding2;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.FragmentHostBinding;
import app.databinding.FrameBindingImpl2;
import app.databinding.FrameBinding3;
import app.databinding.FrameTextBindingImpl;
import app.databinding.GenreItemBinding;
import app.databinding.HeaderInfoBinding;
import app.databinding.IconTitleItemBinding;
import app.databinding.ImageTextBindingImpl;
import app.databinding.InformationTextBinding;
import app.databinding.LabelBinding;
import app.databinding.LocationItemBinding;
import app.databinding.LocationItemBindingImpl;
import app.databinding.LocationSettingBinding;
import app.databinding.FrameOnlyBindingImpl;
import app.databinding.LocationsBinding;
import app.databinding.LoginFormScreenBinding;
import app.databinding.MapSettingsScreenBinding;
import app.databinding.MapViewBindingImpl;
import app.databinding.MotionItemBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.OnboardingBinding3;
import app.databinding.OnboardingBinding4;
import app.databinding.OnboardingBindingImpl;
import app.databinding.FragmentGetStartedBindingImpl;
import app.databinding.PackageItemBinding;
import app.databinding.ProgressBindingImpl;
import app.databinding.ProgressDescriptionBindingImpl;
import app.databinding.ProgressOverlayBindingImpl;
import app.databinding.RecyclerFrameBinding;
import app.databinding.RecyclerFrameBinding2;
import app.databinding.RemoveItemBindingImpl;
import app.databinding.RuleItemBinding;
import app.databinding.RuleTypeBinding;
import app.databinding.ScheduleScreenBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SignInBindingImpl;
import app.databinding.SingleFrameBinding;
import app.databinding.StatusTextBinding;
import app.databinding.SwipeRefreshBindingImpl;
import app.databinding.SwitchRowBindingImpl;
import app.databinding.TabbedToolbarBinding;
import app.databinding.TextBindingImpl;
import app.databinding.TimeTextBinding;
import app.databinding.TitleBinding;
import app.databinding.TitleSwitchItemBinding;
import app.databinding.TitledItemBinding;
import app.databinding.ToolbarCloseBinding;
import app.databinding.ToolbarHeadersBinding;
import app.databinding.ToolbarListScreenBinding;
import app.databinding.UrlTitleEditBinding;
import app.databinding.UsageBarsBinding;
import app.databinding.VersionBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so one instance can serve
 * any number of calls and threads once those tables are built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout constant to its local number. SparseIntArray.get returns 0 for a missing key,
   * so 0 means "not a layout of this mapper", which is why local numbers start at 1. The 78 is
   * only an initial capacity, equal to the current entry count; more puts still work.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Local numbers run from 1 to 78 in the order written, with no gaps, and each must equal the
    // case label in getDataBinder that builds that layout's binding, e.g. activity_main is 1 here
    // and is built under case 1 below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_allowed_apps_action_button, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_allowed_apps_allowed_app, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_allowed_apps_app_lock_countdown, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_allowed_apps_genre, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_allowed_apps_section_header, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_applock_app, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_applock_description, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_applock_section_header, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_applock_set_duration, 10);
    // The number given here is the only link to the switch. Giving two layouts the same number
    // would send both to one case, whose tag check would then reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_dashboard_child, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_dashboard_locations, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_device_info_action_button, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_device_info_details, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_device_info_last_location, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_device_info_location_history, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_device_info_no_reported_location, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_device_info_section_header, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_device_rules_action_button, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_device_rules_no_rules, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_device_rules_rule, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_location_disambiguation_child, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_location_history_no_previous_locations, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_location_history_previous_location, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_location_wizard_location_search_result, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_locations_location, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_locations_no_locations, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_restrict_device_functionality_app, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_rules_date_time_section_header, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_rules_date_time_time, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_rules_date_time_toggle, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_rules_device_rule_type_type, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_rules_location_selection_location, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_rules_location_selection_no_locations, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_rules_motion_selection_motion, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_rules_package_selection_package, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_settings_information_button, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_settings_section_header, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_settings_token_entry, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_settings_version, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_weblock_add_website, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_weblock_website, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allowed_apps, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_selection, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_applock, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_time_selection, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, 49);
    // 50 is the last number in the first group: (50 - 1) / 50 = 0, so fragment_device_rule_type is
    // built in the first switch block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_rule_type, 50);
    // 51 starts the second group: (51 - 1) / 50 = 1, so this layout and every later one are built
    // in the second switch block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_rule_wizard, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_rule_wizard_loading, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_rules, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_started, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_config, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_disambiguation, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_history, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_search, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_selection, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_wizard, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locations, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_motion_selection, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overview, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_selection, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_prompt, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_scanning, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restrict_device_functionality, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weblock, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_change_website, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_choose_applock_duration, 73);
    // view_device_details (74) is the only layout that the View[] overload of getDataBinder also
    // handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_details, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_duration_picker, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_register_child, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_start_device_rule, 77);
    // 78 is the highest number, and (78 - 1) / 50 = 1, so two switch blocks cover the table. A
    // layout numbered 101 or higher would give methodIndex 2, which has no block, and
    // getDataBinder would return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stop_device_rules, 78);
  }

  /**
   * Returns a new one-element list on each call, holding a mapper from the androidx base adapters
   * package, so the library can use that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one; the bare name would create this mapper instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; any other id, positive or negative, gives null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Reverse lookup from the tag string on a root view to the layout constant. A null or unknown
   * tag gives 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means a null tag never causes InnerLayoutIdLookup to be loaded
    // and its map built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. Java class
    // initialization runs it once, and a thread that arrives while it is running waits, so the map
    // is complete before any get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing: returning tmpVal directly when it is null would
    // throw NullPointerException. Example: "layout/fragment_login_0" gives
    // R.layout.fragment_login; "layout/fragment_login_1" or "fragment_login" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class, so the string map is built only when getLayoutId first needs it. Code that
   * only calls getDataBinder never builds it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 78, HashMap rounds its table up to 128 slots with a resize
     * threshold of 96 at the default 0.75 load factor, so all 78 puts fit without a resize.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(78);

    static {
      // Each key is "layout/" plus the layout name plus "_0". The same literals appear in the tag
      // checks in getDataBinder, so changing a key here without changing it there breaks one
      // direction of the mapping.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/adapter_item_allowed_apps_action_button_0", R.layout.adapter_item_allowed_apps_action_button);
      sKeys.put("layout/adapter_item_allowed_apps_allowed_app_0", R.layout.adapter_item_allowed_apps_allowed_app);
      sKeys.put("layout/adapter_item_allowed_apps_app_lock_countdown_0", R.layout.adapter_item_allowed_apps_app_lock_countdown);
      sKeys.put("layout/adapter_item_allowed_apps_genre_0", R.layout.adapter_item_allowed_apps_genre);
      sKeys.put("layout/adapter_item_allowed_apps_section_header_0", R.layout.adapter_item_allowed_apps_section_header);
      sKeys.put("layout/adapter_item_applock_app_0", R.layout.adapter_item_applock_app);
      sKeys.put("layout/adapter_item_applock_description_0", R.layout.adapter_item_applock_description);
      sKeys.put("layout/adapter_item_applock_section_header_0", R.layout.adapter_item_applock_section_header);
      sKeys.put("layout/adapter_item_applock_set_duration_0", R.layout.adapter_item_applock_set_duration);
      sKeys.put("layout/adapter_item_dashboard_child_0", R.layout.adapter_item_dashboard_child);
      sKeys.put("layout/adapter_item_dashboard_locations_0", R.layout.adapter_item_dashboard_locations);
      sKeys.put("layout/adapter_item_device_info_action_button_0", R.layout.adapter_item_device_info_action_button);
      sKeys.put("layout/adapter_item_device_info_details_0", R.layout.adapter_item_device_info_details);
      sKeys.put("layout/adapter_item_device_info_last_location_0", R.layout.adapter_item_device_info_last_location);
      sKeys.put("layout/adapter_item_device_info_location_history_0", R.layout.adapter_item_device_info_location_history);
      sKeys.put("layout/adapter_item_device_info_no_reported_location_0", R.layout.adapter_item_device_info_no_reported_location);
      sKeys.put("layout/adapter_item_device_info_section_header_0", R.layout.adapter_item_device_info_section_header);
      sKeys.put("layout/adapter_item_device_rules_action_button_0", R.layout.adapter_item_device_rules_action_button);
      sKeys.put("layout/adapter_item_device_rules_no_rules_0", R.layout.adapter_item_device_rules_no_rules);
      sKeys.put("layout/adapter_item_device_rules_rule_0", R.layout.adapter_item_device_rules_rule);
      sKeys.put("layout/adapter_item_location_disambiguation_child_0", R.layout.adapter_item_location_disambiguation_child);
      sKeys.put("layout/adapter_item_location_history_no_previous_locations_0", R.layout.adapter_item_location_history_no_previous_locations);
      sKeys.put("layout/adapter_item_location_history_previous_location_0", R.layout.adapter_item_location_history_previous_location);
      sKeys.put("layout/adapter_item_location_wizard_location_search_result_0", R.layout.adapter_item_location_wizard_location_search_result);
      sKeys.put("layout/adapter_item_locations_location_0", R.layout.adapter_item_locations_location);
      sKeys.put("layout/adapter_item_locations_no_locations_0", R.layout.adapter_item_locations_no_locations);
      sKeys.put("layout/adapter_item_restrict_device_functionality_app_0", R.layout.adapter_item_restrict_device_functionality_app);
      sKeys.put("layout/adapter_item_rules_date_time_section_header_0", R.layout.adapter_item_rules_date_time_section_header);
      sKeys.put("layout/adapter_item_rules_date_time_time_0", R.layout.adapter_item_rules_date_time_time);
      sKeys.put("layout/adapter_item_rules_date_time_toggle_0", R.layout.adapter_item_rules_date_time_toggle);
      sKeys.put("layout/adapter_item_rules_device_rule_type_type_0", R.layout.adapter_item_rules_device_rule_type_type);
      sKeys.put("layout/adapter_item_rules_location_selection_location_0", R.layout.adapter_item_rules_location_selection_location);
      sKeys.put("layout/adapter_item_rules_location_selection_no_locations_0", R.layout.adapter_item_rules_location_selection_no_locations);
      sKeys.put("layout/adapter_item_rules_motion_selection_motion_0", R.layout.adapter_item_rules_motion_selection_motion);
      sKeys.put("layout/adapter_item_rules_package_selection_package_0", R.layout.adapter_item_rules_package_selection_package);
      sKeys.put("layout/adapter_item_settings_information_button_0", R.layout.adapter_item_settings_information_button);
      sKeys.put("layout/adapter_item_settings_section_header_0", R.layout.adapter_item_settings_section_header);
      sKeys.put("layout/adapter_item_settings_token_entry_0", R.layout.adapter_item_settings_token_entry);
      sKeys.put("layout/adapter_item_settings_version_0", R.layout.adapter_item_settings_version);
      sKeys.put("layout/adapter_item_weblock_add_website_0", R.layout.adapter_item_weblock_add_website);
      sKeys.put("layout/adapter_item_weblock_website_0", R.layout.adapter_item_weblock_website);
      // Keys are unique. A repeated key would keep only the later put, and the earlier layout
      // would then map to 0 in getLayoutId.
      sKeys.put("layout/fragment_allowed_apps_0", R.layout.fragment_allowed_apps);
      sKeys.put("layout/fragment_app_selection_0", R.layout.fragment_app_selection);
      sKeys.put("layout/fragment_applock_0", R.layout.fragment_applock);
      sKeys.put("layout/fragment_child_0", R.layout.fragment_child);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_date_time_selection_0", R.layout.fragment_date_time_selection);
      sKeys.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
      sKeys.put("layout/fragment_device_rule_type_0", R.layout.fragment_device_rule_type);
      sKeys.put("layout/fragment_device_rule_wizard_0", R.layout.fragment_device_rule_wizard);
      sKeys.put("layout/fragment_device_rule_wizard_loading_0", R.layout.fragment_device_rule_wizard_loading);
      sKeys.put("layout/fragment_device_rules_0", R.layout.fragment_device_rules);
      sKeys.put("layout/fragment_get_started_0", R.layout.fragment_get_started);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/fragment_location_config_0", R.layout.fragment_location_config);
      sKeys.put("layout/fragment_location_disambiguation_0", R.layout.fragment_location_disambiguation);
      sKeys.put("layout/fragment_location_history_0", R.layout.fragment_location_history);
      sKeys.put("layout/fragment_location_search_0", R.layout.fragment_location_search);
      sKeys.put("layout/fragment_location_selection_0", R.layout.fragment_location_selection);
      sKeys.put("layout/fragment_location_wizard_0", R.layout.fragment_location_wizard);
      sKeys.put("layout/fragment_locations_0", R.layout.fragment_locations);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_motion_selection_0", R.layout.fragment_motion_selection);
      sKeys.put("layout/fragment_overview_0", R.layout.fragment_overview);
      sKeys.put("layout/fragment_package_selection_0", R.layout.fragment_package_selection);
      sKeys.put("layout/fragment_qr_code_prompt_0", R.layout.fragment_qr_code_prompt);
      sKeys.put("layout/fragment_qr_code_scanning_0", R.layout.fragment_qr_code_scanning);
      sKeys.put("layout/fragment_restrict_device_functionality_0", R.layout.fragment_restrict_device_functionality);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_weblock_0", R.layout.fragment_weblock);
      sKeys.put("layout/view_change_website_0", R.layout.view_change_website);
      sKeys.put("layout/view_choose_applock_duration_0", R.layout.view_choose_applock_duration);
      // This key is also the tag that both getDataBinder overloads expect for view_device_details.
      sKeys.put("layout/view_device_details_0", R.layout.view_device_details);
      sKeys.put("layout/view_duration_picker_0", R.layout.view_duration_picker);
      sKeys.put("layout/view_register_child_0", R.layout.view_register_child);
      sKeys.put("layout/view_start_device_rule_0", R.layout.view_start_device_rule);
      // Last entry: 78 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP, in the same order.
      sKeys.put("layout/view_stop_device_rules_0", R.layout.view_stop_device_rules);
    }
  }

  /**
   * Builds the binding for one root view. It turns layoutId into a local number, requires the
   * view's tag to equal that layout's tag string, and returns a new binding made from component
   * and view. An unknown layoutId returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any layoutId that is not in the table, including ids that belong to other
    // mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers from 1 upward are real entries, so 0 skips all tag reading and falls through to
    // the final null.
    if(localizedLayoutId > 0) {
      // The view is dereferenced only for known layouts, so a null view throws
      // NullPointerException here but not for unknown layoutIds.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is an error, not a null result, so no binding
        // is built from an untagged view.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // methodIndex is 0 for numbers 1 to 50 and 1 for 51 to 78. Each block's switch lists only
      // the cases in its own range.
      if (methodIndex == 0) {
        // Each case calls equals on the string literal, so a tag that is not a String simply fails
        // the check; it is then thrown with its toString in the message.
        switch(localizedLayoutId) {
          // Binding class names do not follow layout names (activity_main builds
          // FragmentContainerBindingImpl), so the case label is the place to find which class a
          // layout gets.
          case  1: {
            if ("layout/activity_main_0".equals(tag)) {
              return new FragmentContainerBindingImpl(component, view);
            }
            // A known layout with any other tag string throws rather than returning null, so a
            // mismatch between layoutId and the view's tag is reported instead of skipped.
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/adapter_item_allowed_apps_action_button_0".equals(tag)) {
              return new ActionProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_allowed_apps_action_button is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/adapter_item_allowed_apps_allowed_app_0".equals(tag)) {
              return new ImageTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_allowed_apps_allowed_app is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/adapter_item_allowed_apps_app_lock_countdown_0".equals(tag)) {
              return new AppLockCountdownBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_allowed_apps_app_lock_countdown is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/adapter_item_allowed_apps_genre_0".equals(tag)) {
              return new GenreItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_allowed_apps_genre is invalid. Received: " + tag);
          }
          case  6: {
            if ("layout/adapter_item_allowed_apps_section_header_0".equals(tag)) {
              return new TitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_allowed_apps_section_header is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/adapter_item_applock_app_0".equals(tag)) {
              return new AppItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_applock_app is invalid. Received: " + tag);
          }
          case  8: {
            if ("layout/adapter_item_applock_description_0".equals(tag)) {
              return new DescriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_applock_description is invalid. Received: " + tag);
          }
          case  9: {
            if ("layout/adapter_item_applock_section_header_0".equals(tag)) {
              return new StatusTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_applock_section_header is invalid. Received: " + tag);
          }
          case  10: {
            if ("layout/adapter_item_applock_set_duration_0".equals(tag)) {
              return new DurationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_applock_set_duration is invalid. Received: " + tag);
          }
          case  11: {
            if ("layout/adapter_item_dashboard_child_0".equals(tag)) {
              // ChildItemBinding2 here and ChildItemBinding under case 22 are separate classes for
              // separate layouts and are not interchangeable.
              return new ChildItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_dashboard_child is invalid. Received: " + tag);
          }
          case  12: {
            if ("layout/adapter_item_dashboard_locations_0".equals(tag)) {
              return new LocationItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_dashboard_locations is invalid. Received: " + tag);
          }
          case  13: {
            if ("layout/adapter_item_device_info_action_button_0".equals(tag)) {
              return new ProgressOverlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_device_info_action_button is invalid. Received: " + tag);
          }
          case  14: {
            if ("layout/adapter_item_device_info_details_0".equals(tag)) {
              return new DeviceDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_device_info_details is invalid. Received: " + tag);
          }
          case  15: {
            if ("layout/adapter_item_device_info_last_location_0".equals(tag)) {
              return new MapViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_device_info_last_location is invalid. Received: " + tag);
          }
          case  16: {
            if ("layout/adapter_item_device_info_location_history_0".equals(tag)) {
              // FrameBindingImpl2 (case 16), FrameBindingImpl (case 23) and FrameBinding3 (case
              // 55) each belong to one layout only.
              return new FrameBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_device_info_location_history is invalid. Received: " + tag);
          }
          case  17: {
            if ("layout/adapter_item_device_info_no_reported_location_0".equals(tag)) {
              return new CountdownRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_device_info_no_reported_location is invalid. Received: " + tag);
          }
          case  18: {
            if ("layout/adapter_item_device_info_section_header_0".equals(tag)) {
              return new LabelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_device_info_section_header is invalid. Received: " + tag);
          }
          case  19: {
            if ("layout/adapter_item_device_rules_action_button_0".equals(tag)) {
              return new ActionTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_device_rules_action_button is invalid. Received: " + tag);
          }
          case  20: {
            if ("layout/adapter_item_device_rules_no_rules_0".equals(tag)) {
              return new SingleFrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_device_rules_no_rules is invalid. Received: " + tag);
          }
          case  21: {
            if ("layout/adapter_item_device_rules_rule_0".equals(tag)) {
              return new RuleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_device_rules_rule is invalid. Received: " + tag);
          }
          case  22: {
            if ("layout/adapter_item_location_disambiguation_child_0".equals(tag)) {
              return new ChildItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_location_disambiguation_child is invalid. Received: " + tag);
          }
          case  23: {
            if ("layout/adapter_item_location_history_no_previous_locations_0".equals(tag)) {
              return new FrameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_location_history_no_previous_locations is invalid. Received: " + tag);
          }
          case  24: {
            if ("layout/adapter_item_location_history_previous_location_0".equals(tag)) {
              return new TitledItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_location_history_previous_location is invalid. Received: " + tag);
          }
          case  25: {
            if ("layout/adapter_item_location_wizard_location_search_result_0".equals(tag)) {
              return new IconTitleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_location_wizard_location_search_result is invalid. Received: " + tag);
          }
          case  26: {
            if ("layout/adapter_item_locations_location_0".equals(tag)) {
              return new LocationItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_locations_location is invalid. Received: " + tag);
          }
          case  27: {
            if ("layout/adapter_item_locations_no_locations_0".equals(tag)) {
              // Like every case, this constructor receives the same component that was passed to
              // getDataBinder, unchanged.
              return new EmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_locations_no_locations is invalid. Received: " + tag);
          }
          case  28: {
            if ("layout/adapter_item_restrict_device_functionality_app_0".equals(tag)) {
              return new SwitchRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_restrict_device_functionality_app is invalid. Received: " + tag);
          }
          case  29: {
            if ("layout/adapter_item_rules_date_time_section_header_0".equals(tag)) {
              return new TextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_rules_date_time_section_header is invalid. Received: " + tag);
          }
          case  30: {
            if ("layout/adapter_item_rules_date_time_time_0".equals(tag)) {
              return new TimeTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_rules_date_time_time is invalid. Received: " + tag);
          }
          case  31: {
            if ("layout/adapter_item_rules_date_time_toggle_0".equals(tag)) {
              return new TitleSwitchItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_rules_date_time_toggle is invalid. Received: " + tag);
          }
          case  32: {
            if ("layout/adapter_item_rules_device_rule_type_type_0".equals(tag)) {
              return new RuleTypeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_rules_device_rule_type_type is invalid. Received: " + tag);
          }
          case  33: {
            if ("layout/adapter_item_rules_location_selection_location_0".equals(tag)) {
              return new LocationSettingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_rules_location_selection_location is invalid. Received: " + tag);
          }
          case  34: {
            if ("layout/adapter_item_rules_location_selection_no_locations_0".equals(tag)) {
              return new ContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_rules_location_selection_no_locations is invalid. Received: " + tag);
          }
          case  35: {
            if ("layout/adapter_item_rules_motion_selection_motion_0".equals(tag)) {
              return new MotionItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_rules_motion_selection_motion is invalid. Received: " + tag);
          }
          case  36: {
            if ("layout/adapter_item_rules_package_selection_package_0".equals(tag)) {
              return new PackageItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_rules_package_selection_package is invalid. Received: " + tag);
          }
          case  37: {
            if ("layout/adapter_item_settings_information_button_0".equals(tag)) {
              return new InformationTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_settings_information_button is invalid. Received: " + tag);
          }
          case  38: {
            if ("layout/adapter_item_settings_section_header_0".equals(tag)) {
              return new HeaderInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_settings_section_header is invalid. Received: " + tag);
          }
          case  39: {
            if ("layout/adapter_item_settings_token_entry_0".equals(tag)) {
              return new RemoveItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_settings_token_entry is invalid. Received: " + tag);
          }
          case  40: {
            if ("layout/adapter_item_settings_version_0".equals(tag)) {
              return new VersionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_settings_version is invalid. Received: " + tag);
          }
          case  41: {
            if ("layout/adapter_item_weblock_add_website_0".equals(tag)) {
              return new FrameTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_weblock_add_website is invalid. Received: " + tag);
          }
          case  42: {
            if ("layout/adapter_item_weblock_website_0".equals(tag)) {
              return new ConstraintTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_item_weblock_website is invalid. Received: " + tag);
          }
          case  43: {
            if ("layout/fragment_allowed_apps_0".equals(tag)) {
              return new RecyclerFrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_allowed_apps is invalid. Received: " + tag);
          }
          case  44: {
            if ("layout/fragment_app_selection_0".equals(tag)) {
              return new AppSelectionScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_app_selection is invalid. Received: " + tag);
          }
          case  45: {
            if ("layout/fragment_applock_0".equals(tag)) {
              return new AllButtonsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_applock is invalid. Received: " + tag);
          }
          case  46: {
            if ("layout/fragment_child_0".equals(tag)) {
              return new TabbedToolbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_child is invalid. Received: " + tag);
          }
          case  47: {
            if ("layout/fragment_dashboard_0".equals(tag)) {
              return new DashboardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/fragment_date_time_selection_0".equals(tag)) {
              // OnboardingBinding4 (case 48), OnboardingBinding3 (case 60) and
              // OnboardingBindingImpl (case 66) are distinct classes tied to three different
              // fragment layouts.
              return new OnboardingBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_date_time_selection is invalid. Received: " + tag);
          }
          case  49: {
            if ("layout/fragment_device_info_0".equals(tag)) {
              return new RecyclerFrameBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
          }
          // Case 50 is the last case in the first block and matches the boundary entry in
          // INTERNAL_LAYOUT_ID_LOOKUP.
          case  50: {
            if ("layout/fragment_device_rule_type_0".equals(tag)) {
              return new CloseableListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_device_rule_type is invalid. Received: " + tag);
          }
        }
        // Every number from 1 to 50 has a case above, so this line is reached only if a number in
        // that range is added to the table without a matching case.
        return null;
      }
      // Second block, for local numbers 51 to 78; its cases must not reuse labels from the first
      // block, or they would never be reached.
      if (methodIndex == 1) {
        switch(localizedLayoutId) {
          // The first case of this block; (51 - 1) / 50 = 1 is what routes
          // fragment_device_rule_wizard here rather than to the first switch.
          case  51: {
            if ("layout/fragment_device_rule_wizard_0".equals(tag)) {
              return new FragmentContainerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_device_rule_wizard is invalid. Received: " + tag);
          }
          case  52: {
            if ("layout/fragment_device_rule_wizard_loading_0".equals(tag)) {
              return new FragmentHostBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_device_rule_wizard_loading is invalid. Received: " + tag);
          }
          case  53: {
            if ("layout/fragment_device_rules_0".equals(tag)) {
              return new SwipeRefreshBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_device_rules is invalid. Received: " + tag);
          }
          case  54: {
            if ("layout/fragment_get_started_0".equals(tag)) {
              return new FragmentGetStartedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_get_started is invalid. Received: " + tag);
          }
          case  55: {
            if ("layout/fragment_loading_0".equals(tag)) {
              return new FrameBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
          }
          case  56: {
            if ("layout/fragment_location_config_0".equals(tag)) {
              return new MapSettingsScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_location_config is invalid. Received: " + tag);
          }
          case  57: {
            if ("layout/fragment_location_disambiguation_0".equals(tag)) {
              return new ToolbarCloseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_location_disambiguation is invalid. Received: " + tag);
          }
          case  58: {
            if ("layout/fragment_location_history_0".equals(tag)) {
              return new CloseToolbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_location_history is invalid. Received: " + tag);
          }
          case  59: {
            if ("layout/fragment_location_search_0".equals(tag)) {
              return new SearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_location_search is invalid. Received: " + tag);
          }
          case  60: {
            if ("layout/fragment_location_selection_0".equals(tag)) {
              return new OnboardingBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_location_selection is invalid. Received: " + tag);
          }
          case  61: {
            if ("layout/fragment_location_wizard_0".equals(tag)) {
              return new FrameOnlyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_location_wizard is invalid. Received: " + tag);
          }
          case  62: {
            if ("layout/fragment_locations_0".equals(tag)) {
              return new LocationsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
          }
          case  63: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new LoginFormScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  64: {
            if ("layout/fragment_motion_selection_0".equals(tag)) {
              return new ChildListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_motion_selection is invalid. Received: " + tag);
          }
          case  65: {
            if ("layout/fragment_overview_0".equals(tag)) {
              return new ScheduleScreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
          }
          case  66: {
            if ("layout/fragment_package_selection_0".equals(tag)) {
              // Cases that build a binding return at once, so no case falls through into the next
              // one.
              return new OnboardingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_package_selection is invalid. Received: " + tag);
          }
          case  67: {
            if ("layout/fragment_qr_code_prompt_0".equals(tag)) {
              return new SignInBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_qr_code_prompt is invalid. Received: " + tag);
          }
          case  68: {
            if ("layout/fragment_qr_code_scanning_0".equals(tag)) {
              return new CameraBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_qr_code_scanning is invalid. Received: " + tag);
          }
          case  69: {
            if ("layout/fragment_restrict_device_functionality_0".equals(tag)) {
              return new ToolbarListScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_restrict_device_functionality is invalid. Received: " + tag);
          }
          case  70: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new ToolbarHeadersBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          case  71: {
            if ("layout/fragment_weblock_0".equals(tag)) {
              return new ClearAllBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_weblock is invalid. Received: " + tag);
          }
          case  72: {
            if ("layout/view_change_website_0".equals(tag)) {
              return new UrlTitleEditBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_change_website is invalid. Received: " + tag);
          }
          case  73: {
            if ("layout/view_choose_applock_duration_0".equals(tag)) {
              // DurationPickerBinding (case 73), DurationPickerBinding2 (case 75) and
              // DurationPickerBindingImpl (case 77) are three classes for three different layouts.
              return new DurationPickerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_choose_applock_duration is invalid. Received: " + tag);
          }
          case  74: {
            if ("layout/view_device_details_0".equals(tag)) {
              // UsageBarsBinding is built from a View array here as well. The single view is
              // wrapped in a one-element array so that both overloads construct the same class in
              // the same way.
              return new UsageBarsBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_device_details is invalid. Received: " + tag);
          }
          case  75: {
            if ("layout/view_duration_picker_0".equals(tag)) {
              return new DurationPickerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for view_duration_picker is invalid. Received: " + tag);
          }
          case  76: {
            if ("layout/view_register_child_0".equals(tag)) {
              return new ProgressDescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_register_child is invalid. Received: " + tag);
          }
          case  77: {
            if ("layout/view_start_device_rule_0".equals(tag)) {
              return new DurationPickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_start_device_rule is invalid. Received: " + tag);
          }
          case  78: {
            if ("layout/view_stop_device_rules_0".equals(tag)) {
              // Case 78 is the highest number in the table; a layout added after it needs an entry
              // in INTERNAL_LAYOUT_ID_LOOKUP, a key in sKeys and a case here.
              return new ProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_stop_device_rules is invalid. Received: " + tag);
          }
        }
        // As in the first block, every number from 51 to 78 has a case, so this return is reached
        // only if the table gains a number without a case.
        return null;
      }
    }
    // Reached for layoutIds that are not in the table (local number 0), and would also be reached
    // for any methodIndex above 1.
    return null;
  }

  /**
   * Builds a binding from several root views. Only view_device_details (local number 74) is
   * handled. Any other known layout passes the tag check on the first view and then returns null,
   * as unknown layouts do.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup; this also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for unknown ids, and a local number from 1 to 78
    // otherwise.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other array elements are not checked and may carry
      // any tag. A null first element throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, an untagged first view of a known layout is an error and
        // not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // There is a single case, so this overload has no methodIndex split.
      switch(localizedLayoutId) {
        case  74: {
          if ("layout/view_device_details_0".equals(tag)) {
            // The whole array is passed unchanged, so the binding receives every root view the
            // caller supplied, not just the tagged first one.
            return new UsageBarsBinding(component, views);
          }
          // A known layout 74 whose first view has the wrong tag throws instead of returning null,
          // as in the single-view overload.
          throw new IllegalArgumentException("The tag for view_device_details is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layouts and known layouts other than 74 both end here, giving null for the array
    // form.
    return null;
  }
}
