/*
 * Turns inflated views into data-binding objects for six layouts and translates between layout
 * tags, resource ids and binding variable names. getDataBinder first maps a layout resource id to
 * a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then requires the view's tag to equal
 * the matching "layout/<name>_0" string before building that layout's binding class. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString reads InnerBrLookup, whose keys mirror the BR constants. All tables are
 * static and filled once in static initializers, so every instance shares them.
 */
package com.brasator.fontspro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.databinding.AboutActivityBindingImpl;
import com.brasator.fontspro.databinding.ActivityInputKeyboardFontsBindingImpl;
import com.brasator.fontspro.databinding.ActivityMainBindingImpl;
import com.brasator.fontspro.databinding.CrashDialogBindingImpl;
import com.brasator.fontspro.databinding.LayoutLauncherBindingImpl;
import com.brasator.fontspro.databinding.LayoutSimpleWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not registered here".
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYINPUTKEYBOARDFONTS = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_CRASHDIALOG = 4;

  private static final int LAYOUT_FONTSPRO = 5;

  private static final int LAYOUT_LAYOUTLAUNCHER = 6;

  private static final int LAYOUT_LAYOUTSIMPLEWEB = 7;

  private static final int LAYOUT_SEEKBARDIALOG = 8;

  private static final int LAYOUT_SETTINGSACTIVITY = 9;

  private static final int LAYOUT_SETTINGSFRAGMENTTHEME = 10;

  private static final int LAYOUT_SMARTBAR = 11;

  private static final int LAYOUT_THEMEEDITORACTIVITY = 12;

  private static final int LAYOUT_THEMEEDITORATTRDIALOG = 13;

  private static final int LAYOUT_THEMEEDITORATTRVIEW = 14;

  private static final int LAYOUT_THEMEEDITORGROUPDIALOG = 15;

  private static final int LAYOUT_THEMEEDITORGROUPVIEW = 16;

  private static final int LAYOUT_THEMEEDITORMETADIALOG = 17;

  private static final int LAYOUT_THEMEMANAGERACTIVITY = 18;

  private static final int LAYOUT_THEMESELECTORDIALOG = 19;

  private static final int LAYOUT_THEMESELECTORLISTITEM = 20;

  /**
   * Sized for the 20 layout ids; the 6 layouts in the build are registered below.
   * Adding a layout needs a new constant, an entry
   * here, a switch case and an InnerLayoutIdLookup key, or the lookups disagree.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Keys are resource ids from R and values are the local constants that the switch in
    // getDataBinder tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_keyboard_fonts, LAYOUT_ACTIVITYINPUTKEYBOARDFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crash_dialog, LAYOUT_CRASHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_launcher, LAYOUT_LAYOUTLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_web, LAYOUT_LAYOUTSIMPLEWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.activity_main gives 3 (LAYOUT_ACTIVITYMAIN), while any unregistered
    // resource id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the tag check and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view carries no tag fails here, before any tag string is
      // compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so a local id with no case here also ends at return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTACTIVITY: {
          // The constant is the receiver of equals, so a tag that is not an equal String is
          // rejected and reaches the throw.
          if ("layout/about_activity_0".equals(tag)) {
            return new AboutActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTKEYBOARDFONTS: {
          if ("layout/activity_input_keyboard_fonts_0".equals(tag)) {
            return new ActivityInputKeyboardFontsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_keyboard_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CRASHDIALOG: {
          if ("layout/crash_dialog_0".equals(tag)) {
            return new CrashDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for crash_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLAUNCHER: {
          if ("layout/layout_launcher_0".equals(tag)) {
            return new LayoutLauncherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLEWEB: {
          if ("layout/layout_simple_web_0".equals(tag)) {
            return new LayoutSimpleWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_web is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP or without a case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked; a missing tag throws, but a tagged first view still
    // ends with null because no layout here has a multi-view case.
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
    // A null tag returns 0, the same result as an unknown tag, so callers treat 0 as "no layout".
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_main_0" gives R.layout.activity_main, and an unlisted tag gives
    // null, which becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 10 give the matching BR field names; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below: the androidx base adapters and the
    // com.chad library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * A new BR constant needs a matching entry here, or its id converts to null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Each key equals the value of the BR field named by its string, for example BR.main_vm is
      // 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "clik");
      sKeys.put(3, "fontbean");
      sKeys.put(4, "input_vm");
      sKeys.put(5, "launcher_vm");
      sKeys.put(6, "main_vm");
      sKeys.put(7, "map");
      sKeys.put(8, "name");
      sKeys.put(9, "theme_bean");
      sKeys.put(10, "vm");
    }

    /**
     * A private constructor, so the class serves only as a holder for the static table.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Capacity 20 matches the number of layout ids; the 6 in the build are tagged.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // These strings must match the literals in getDataBinder exactly, so that a tag resolved
      // here is also accepted there.
      sKeys.put("layout/about_activity_0", com.brasator.fontspro.R.layout.about_activity);
      sKeys.put("layout/activity_input_keyboard_fonts_0", com.brasator.fontspro.R.layout.activity_input_keyboard_fonts);
      sKeys.put("layout/activity_main_0", com.brasator.fontspro.R.layout.activity_main);
      sKeys.put("layout/crash_dialog_0", com.brasator.fontspro.R.layout.crash_dialog);
      sKeys.put("layout/layout_launcher_0", com.brasator.fontspro.R.layout.layout_launcher);
      sKeys.put("layout/layout_simple_web_0", com.brasator.fontspro.R.layout.layout_simple_web);
    }

    /**
     * Private, so the class is never instantiated and only its static map is used.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
