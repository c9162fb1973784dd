/*
 * Data-binding mapper for seven urgent-help layouts: it turns a layout resource id into the
 * matching generated binding after checking the root view's tag, maps tag strings back to layout
 * ids, and names binding variable ids. layoutIdMap gives each layout a local case number from 1 to
 * 7, and getDataBinder switches on that number. LayoutIdLookup holds the reverse table from tag to
 * id, so both tables and the tag strings in the switch must list the same layouts.
 * collectDependencies adds two more mappers alongside this one.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UrgentHelpDataBinderMapper extends DataBinderMapper {
	/**
	 * Maps an R.layout id to its local case number. The numbers start at 1 because a lookup miss
	 * returns 0.
	 */
	private static final SparseIntArray layoutIdMap = new SparseIntArray(7);
	
	static {
		layoutIdMap.put(R.layout.community_item_urgent_help_contact, 1);
		layoutIdMap.put(R.layout.community_urgent_help_bottom_dialog, 2);
		layoutIdMap.put(R.layout.community_urgent_help_device_list, 3); 
		layoutIdMap.put(R.layout.community_urgent_help_dialog_members, 4);
		layoutIdMap.put(R.layout.community_urgent_help_history_item, 5);
		layoutIdMap.put(R.layout.community_urgent_help_main_activity, 6);
		layoutIdMap.put(R.layout.community_urgent_help_setting_activity, 7);
	}
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// SparseIntArray.get returns 0 for an unknown key. A layout this mapper does not own
		// therefore skips the whole block and gets null.
		int localizedLayoutId = layoutIdMap.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// A known layout inflated without a root tag is an error, not a miss, so this throws
			// instead of returning null.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case 1: {
					// The tag must be exactly "layout/<name>_0", the key LayoutIdLookup also uses.
					// Any other tag on this layout throws and names the value that was received.
					if(!"layout/community_item_urgent_help_contact_0".equals(tag)) {
						throw new IllegalArgumentException("The tag for community_item_urgent_help_contact is invalid. Received: " + tag);
					}
					return new ContactItemBinding(bindingComponent, view);
				}
				case 2: {
					if(!"layout/community_urgent_help_bottom_dialog_0".equals(tag)) {
						throw new IllegalArgumentException("The tag for community_urgent_help_bottom_dialog is invalid. Received: " + tag);
					}
					return new BottomDialogBinding(bindingComponent, view);
				}
				case 3: {
					if(!"layout/community_urgent_help_device_list_0".equals(tag)) {
						throw new IllegalArgumentException("The tag for community_urgent_help_device_list is invalid. Received: " + tag);
					}
					return new DeviceListBinding(bindingComponent, view);
				}
				case 4: {
					if(!"layout/community_urgent_help_dialog_members_0".equals(tag)) {
						throw new IllegalArgumentException("The tag for community_urgent_help_dialog_members is invalid. Received: " + tag);
					}
					return new DialogMembersBinding(bindingComponent, view);
				}
				case 5: {
					if(!"layout/community_urgent_help_history_item_0".equals(tag)) {
						throw new IllegalArgumentException("The tag for community_urgent_help_history_item is invalid. Received: " + tag);
					}
					return new HistoryItemBinding(bindingComponent, view);
				}
				case 6: {
					if(!"layout/community_urgent_help_main_activity_0".equals(tag)) {
						throw new IllegalArgumentException("The tag for community_urgent_help_main_activity is invalid. Received: " + tag);
					}
					return new MainActivityBinding(bindingComponent, view);
				}
				case 7: {
					if(!"layout/community_urgent_help_setting_activity_0".equals(tag)) {
						throw new IllegalArgumentException("The tag for community_urgent_help_setting_activity is invalid. Received: " + tag);
					}
					return new SettingActivityBinding(bindingComponent, view);
				}
			}
		}
		return null;
	}
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// Returns early so that views[0] below is never read from an empty or null array.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIdMap.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}
	
	@Override
	public int getLayoutId(String tag) {
		// Null and unknown tags both return 0, the same "no layout" value that layoutIdMap uses
		// for a miss.
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = LayoutIdLookup.layoutNames.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}
	
	@Override
	public String convertBrIdToString(int localId) {
		// Returns null for ids with no entry; ids 0 through 7 are defined below.
		return BrIdLookup.brIdNames.get(localId);
	}
	
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Builds a new list on every call, with room for exactly the two dependency mappers.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
		result.add(new BaseDataBinderMapper());
		result.add(new CommunityDataBinderMapper());
		return result;
	}
	
	static class BrIdLookup {
		/**
		 * Indexes binding variable ids to their names. Id 0, "_all", is the entry for all
		 * variables.
		 */
		static final SparseArray<String> brIdNames = new SparseArray<String>(9);
		
		static {
			brIdNames.put(0, "_all");
			brIdNames.put(1, "UrgentHelpMainViewModel");
			brIdNames.put(2, "HelpSettingViewModel");
			brIdNames.put(3, "urgentHelpMainViewModel");
			brIdNames.put(4, "helpSettingViewModel");
			brIdNames.put(5, "viewModel");
			brIdNames.put(6, "user");
			brIdNames.put(7, "bean");
		}
	}
	
	static class LayoutIdLookup {
		/**
		 * The reverse of layoutIdMap, keyed by the same tag strings that getDataBinder checks.
		 * Adding a layout means updating both tables and the switch.
		 */
		static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(7);
		
		static {
			layoutNames.put("layout/community_item_urgent_help_contact_0", R.layout.community_item_urgent_help_contact);
			layoutNames.put("layout/community_urgent_help_bottom_dialog_0", R.layout.community_urgent_help_bottom_dialog);
			layoutNames.put("layout/community_urgent_help_device_list_0", R.layout.community_urgent_help_device_list);
			layoutNames.put("layout/community_urgent_help_dialog_members_0", R.layout.community_urgent_help_dialog_members);
			layoutNames.put("layout/community_urgent_help_history_item_0",R.layout.community_urgent_help_history_item);
			layoutNames.put("layout/community_urgent_help_main_activity_0", R.layout.community_urgent_help_main_activity);
			layoutNames.put("layout/community_urgent_help_setting_activity_0", R.layout.community_urgent_help_setting_activity);
		}
	}
}
