/*
 * Links this app's layout resources to their generated view-binding classes in both directions. A
 * static table turns each R.layout id into a small local code from 1 to 35. Both getDataBinder
 * overloads switch on that code, check the root view's tag against the expected "layout/<name>_0"
 * string, and build the matching *BindingImpl. getLayoutId does the reverse, from tag string to
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids
 * into names through InnerBrLookup. All tables are filled in static initializers, so they are
 * complete before any method can run.
 */
package com.briviza.wayload;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.databinding.ActivityChooseActionBindingImpl;
import com.briviza.wayload.databinding.ActivityLoadJigBindingImpl;
import com.briviza.wayload.databinding.ActivityLoadTransportMeanBindingImpl;
import com.briviza.wayload.databinding.ActivityM2mBindingImpl;
import com.briviza.wayload.databinding.ActivityOperationCompletedBindingImpl;
import com.briviza.wayload.databinding.ActivityScanAssetBindingImpl;
import com.briviza.wayload.databinding.ActivityScanBindingImpl;
import com.briviza.wayload.databinding.ActivitySplashScreenBindingImpl;
import com.briviza.wayload.databinding.ActivityUnloadJigBindingImpl;
import com.briviza.wayload.databinding.ActivityUnloadTransportMeanBindingImpl;
import com.briviza.wayload.databinding.AssetCategoryBottomSheetBindingImpl;
import com.briviza.wayload.databinding.CustomDialogBindingImpl;
import com.briviza.wayload.databinding.DialogAbandonBindingImpl;
import com.briviza.wayload.databinding.DialogDeleteBindingImpl;
import com.briviza.wayload.databinding.DialogErrorBindingImpl;
import com.briviza.wayload.databinding.DialogNewSectionBindingImpl;
import com.briviza.wayload.databinding.DialogOfflineBindingImpl;
import com.briviza.wayload.databinding.DialogStatusBindingImpl;
import com.briviza.wayload.databinding.DialogValidateBindingImpl;
import com.briviza.wayload.databinding.ItemAssetBindingImpl;
import com.briviza.wayload.databinding.ItemCategoryBindingImpl;
import com.briviza.wayload.databinding.ItemDeletedJigBindingImpl;
import com.briviza.wayload.databinding.ItemDeletedTransportMeanBindingImpl;
import com.briviza.wayload.databinding.ItemLoadJigBindingImpl;
import com.briviza.wayload.databinding.ItemLoadTransportMeanBindingImpl;
import com.briviza.wayload.databinding.ItemLoadedMsnBindingImpl;
import com.briviza.wayload.databinding.ItemScannedJigsBindingImpl;
import com.briviza.wayload.databinding.ItemUnloadJigBindingImpl;
import com.briviza.wayload.databinding.ItemUnloadTransportMeanBindingImpl;
import com.briviza.wayload.databinding.JigBottomSheetBindingImpl;
import com.briviza.wayload.databinding.M2mCardStatusBindingImpl;
import com.briviza.wayload.databinding.M2mCertificateNotificationBindingImpl;
import com.briviza.wayload.databinding.TopbarBindingImpl;
import com.briviza.wayload.databinding.TransportMeanBottomSheetBindingImpl;
import com.briviza.wayload.databinding.UcDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance covers every layout listed below. collectDependencies adds the androidx
 * base-adapters mapper beside it, so ids missing from this class's tables can still be served by
 * that mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes are dense, positive and distinct, from 1 to 35. They must stay above zero
     * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a
     * layout of this mapper". A new code that reuses an existing value would send two layouts into
     * the same switch case.
     */
    public static final int LAYOUT_ACTIVITYCHOOSEACTION = 1;

    public static final int LAYOUT_ACTIVITYLOADJIG = 2;

    public static final int LAYOUT_ACTIVITYLOADTRANSPORTMEAN = 3;

    public static final int LAYOUT_ACTIVITYM2M = 4;

    public static final int LAYOUT_ACTIVITYOPERATIONCOMPLETED = 5;

    public static final int LAYOUT_ACTIVITYSCAN = 6;

    public static final int LAYOUT_ACTIVITYSCANASSET = 7;

    public static final int LAYOUT_ACTIVITYSPLASHSCREEN = 8;

    public static final int LAYOUT_ACTIVITYUNLOADJIG = 9;

    public static final int LAYOUT_ACTIVITYUNLOADTRANSPORTMEAN = 10;

    public static final int LAYOUT_ASSETCATEGORYBOTTOMSHEET = 11;

    public static final int LAYOUT_CUSTOMDIALOG = 12;

    public static final int LAYOUT_DIALOGABANDON = 13;

    public static final int LAYOUT_DIALOGDELETE = 14;

    public static final int LAYOUT_DIALOGERROR = 15;

    public static final int LAYOUT_DIALOGNEWSECTION = 16;

    public static final int LAYOUT_DIALOGOFFLINE = 17;

    public static final int LAYOUT_DIALOGSTATUS = 18;

    public static final int LAYOUT_DIALOGVALIDATE = 19;

    public static final int LAYOUT_ITEMASSET = 20;

    public static final int LAYOUT_ITEMCATEGORY = 21;

    public static final int LAYOUT_ITEMDELETEDJIG = 22;

    public static final int LAYOUT_ITEMDELETEDTRANSPORTMEAN = 23;

    public static final int LAYOUT_ITEMLOADJIG = 24;

    public static final int LAYOUT_ITEMLOADTRANSPORTMEAN = 25;

    public static final int LAYOUT_ITEMLOADEDMSN = 26;

    public static final int LAYOUT_ITEMSCANNEDJIGS = 27;

    public static final int LAYOUT_ITEMUNLOADJIG = 28;

    public static final int LAYOUT_ITEMUNLOADTRANSPORTMEAN = 29;

    public static final int LAYOUT_JIGBOTTOMSHEET = 30;

    /**
     * This layout and the next are the only two also handled by the View[] overload of
     * getDataBinder. Their binding classes take an array of root views, so the single-view path
     * wraps its one view in an array.
     */
    public static final int LAYOUT_M2MCARDSTATUS = 31;

    public static final int LAYOUT_M2MCERTIFICATENOTIFICATION = 32;

    public static final int LAYOUT_TOPBAR = 33;

    public static final int LAYOUT_TRANSPORTMEANBOTTOMSHEET = 34;

    /**
     * The highest code, 35, equals the number of layouts. It also matches the initial capacity
     * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
     */
    public static final int LAYOUT_UCDIALOG = 35;

    /**
     * Maps an R.layout resource id to its local code. A key that is absent reads back as 0, which
     * lets callers with foreign ids get null instead of an exception.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

    static {
        // Every layout that has a case in getDataBinder needs an entry here. Without one, the
        // lookup gives 0 and the method returns null before it reaches the switch, even for a
        // correctly tagged view. The order of the puts does not matter.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_action, LAYOUT_ACTIVITYCHOOSEACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_jig, LAYOUT_ACTIVITYLOADJIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_transport_mean, LAYOUT_ACTIVITYLOADTRANSPORTMEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_m2m, LAYOUT_ACTIVITYM2M);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operation_completed, LAYOUT_ACTIVITYOPERATIONCOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_asset, LAYOUT_ACTIVITYSCANASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unload_jig, LAYOUT_ACTIVITYUNLOADJIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unload_transport_mean, LAYOUT_ACTIVITYUNLOADTRANSPORTMEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asset_category_bottom_sheet, LAYOUT_ASSETCATEGORYBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_abandon, LAYOUT_DIALOGABANDON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_section, LAYOUT_DIALOGNEWSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline, LAYOUT_DIALOGOFFLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status, LAYOUT_DIALOGSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_validate, LAYOUT_DIALOGVALIDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_asset, LAYOUT_ITEMASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deleted_jig, LAYOUT_ITEMDELETEDJIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deleted_transport_mean, LAYOUT_ITEMDELETEDTRANSPORTMEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_jig, LAYOUT_ITEMLOADJIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_transport_mean, LAYOUT_ITEMLOADTRANSPORTMEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loaded_msn, LAYOUT_ITEMLOADEDMSN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scanned_jigs, LAYOUT_ITEMSCANNEDJIGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unload_jig, LAYOUT_ITEMUNLOADJIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unload_transport_mean, LAYOUT_ITEMUNLOADTRANSPORTMEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jig_bottom_sheet, LAYOUT_JIGBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m2m_card_status, LAYOUT_M2MCARDSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m2m_certificate_notification, LAYOUT_M2MCERTIFICATENOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topbar, LAYOUT_TOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transport_mean_bottom_sheet, LAYOUT_TRANSPORTMEANBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uc_dialog, LAYOUT_UCDIALOG);
    }

    /**
     * Builds the binding for one inflated root view. It reads the local code for layoutId and
     * requires a non-null tag on the view. The tag must equal exactly the string expected for that
     * layout. For example, R.layout.dialog_error gives code 15, the tag must be
     * "layout/dialog_error_0", and the result is a new DialogErrorBindingImpl. An unknown layoutId
     * gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The resource id is a large generated value, so it is turned into the small local code
        // first. That keeps the switch below on compact constants.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 means the id is not in this mapper's table. The method skips all checks
        // and returns null at the end.
        if(localizedLayoutId > 0) {
            // The tag is taken from the root view passed in. Its contents decide whether the view
            // really was inflated from the layout named by layoutId.
            final Object tag = view.getTag();
            // A missing tag is reported with a plain RuntimeException. A tag that is present but
            // wrong is reported further down with an IllegalArgumentException that includes the
            // received value.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every local code from 1 to 35 has its own case. Each case either returns a new
            // binding or throws, so no known code falls through to the final return.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCHOOSEACTION: {
                    // equals is called on the literal, not on the tag. A tag of a type other than
                    // String therefore just fails the comparison and reaches the throw, instead of
                    // raising ClassCastException.
                    if("layout/activity_choose_action_0".equals(tag)) {
                        return new ActivityChooseActionBindingImpl(component, view);
                    }
                    // Reached when layoutId and the view disagree. One example is a view inflated
                    // from a different layout being passed with activity_choose_action's id. The
                    // message includes the actual tag to show which layout the view came from.
                    throw new IllegalArgumentException("The tag for activity_choose_action is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOADJIG: {
                    if("layout/activity_load_jig_0".equals(tag)) {
                        return new ActivityLoadJigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_load_jig is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOADTRANSPORTMEAN: {
                    if("layout/activity_load_transport_mean_0".equals(tag)) {
                        return new ActivityLoadTransportMeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_load_transport_mean is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYM2M: {
                    if("layout/activity_m2m_0".equals(tag)) {
                        return new ActivityM2mBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_m2m is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOPERATIONCOMPLETED: {
                    if("layout/activity_operation_completed_0".equals(tag)) {
                        return new ActivityOperationCompletedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_operation_completed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCAN: {
                    if("layout/activity_scan_0".equals(tag)) {
                        return new ActivityScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCANASSET: {
                    if("layout/activity_scan_asset_0".equals(tag)) {
                        return new ActivityScanAssetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_asset is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if("layout/activity_splash_screen_0".equals(tag)) {
                        return new ActivitySplashScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUNLOADJIG: {
                    if("layout/activity_unload_jig_0".equals(tag)) {
                        return new ActivityUnloadJigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unload_jig is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUNLOADTRANSPORTMEAN: {
                    if("layout/activity_unload_transport_mean_0".equals(tag)) {
                        return new ActivityUnloadTransportMeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unload_transport_mean is invalid. Received: " + tag);
                }
                case  LAYOUT_ASSETCATEGORYBOTTOMSHEET: {
                    if("layout/asset_category_bottom_sheet_0".equals(tag)) {
                        return new AssetCategoryBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for asset_category_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMDIALOG: {
                    if("layout/custom_dialog_0".equals(tag)) {
                        return new CustomDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGABANDON: {
                    if("layout/dialog_abandon_0".equals(tag)) {
                        return new DialogAbandonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_abandon is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDELETE: {
                    if("layout/dialog_delete_0".equals(tag)) {
                        return new DialogDeleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGERROR: {
                    if("layout/dialog_error_0".equals(tag)) {
                        return new DialogErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWSECTION: {
                    if("layout/dialog_new_section_0".equals(tag)) {
                        return new DialogNewSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_section is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGOFFLINE: {
                    if("layout/dialog_offline_0".equals(tag)) {
                        return new DialogOfflineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_offline is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSTATUS: {
                    if("layout/dialog_status_0".equals(tag)) {
                        return new DialogStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_status is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVALIDATE: {
                    if("layout/dialog_validate_0".equals(tag)) {
                        return new DialogValidateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_validate is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMASSET: {
                    if("layout/item_asset_0".equals(tag)) {
                        return new ItemAssetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_asset is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORY: {
                    if("layout/item_category_0".equals(tag)) {
                        return new ItemCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDELETEDJIG: {
                    if("layout/item_deleted_jig_0".equals(tag)) {
                        return new ItemDeletedJigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_deleted_jig is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDELETEDTRANSPORTMEAN: {
                    if("layout/item_deleted_transport_mean_0".equals(tag)) {
                        return new ItemDeletedTransportMeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_deleted_transport_mean is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLOADJIG: {
                    if("layout/item_load_jig_0".equals(tag)) {
                        return new ItemLoadJigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_load_jig is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLOADTRANSPORTMEAN: {
                    if("layout/item_load_transport_mean_0".equals(tag)) {
                        return new ItemLoadTransportMeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_load_transport_mean is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLOADEDMSN: {
                    if("layout/item_loaded_msn_0".equals(tag)) {
                        return new ItemLoadedMsnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loaded_msn is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCANNEDJIGS: {
                    if("layout/item_scanned_jigs_0".equals(tag)) {
                        return new ItemScannedJigsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scanned_jigs is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUNLOADJIG: {
                    if("layout/item_unload_jig_0".equals(tag)) {
                        return new ItemUnloadJigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_unload_jig is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUNLOADTRANSPORTMEAN: {
                    if("layout/item_unload_transport_mean_0".equals(tag)) {
                        return new ItemUnloadTransportMeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_unload_transport_mean is invalid. Received: " + tag);
                }
                case  LAYOUT_JIGBOTTOMSHEET: {
                    if("layout/jig_bottom_sheet_0".equals(tag)) {
                        return new JigBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jig_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_M2MCARDSTATUS: {
                    if("layout/m2m_card_status_0".equals(tag)) {
                        // M2mCardStatusBindingImpl is built from an array of roots. The single
                        // view is wrapped in a one-element array, so this path and the View[]
                        // overload share that constructor.
                        return new M2mCardStatusBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for m2m_card_status is invalid. Received: " + tag);
                }
                case  LAYOUT_M2MCERTIFICATENOTIFICATION: {
                    if("layout/m2m_certificate_notification_0".equals(tag)) {
                        // Same wrapping as the card-status case:
                        // M2mCertificateNotificationBindingImpl takes an array of root views, here
                        // holding only the given view.
                        return new M2mCertificateNotificationBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for m2m_certificate_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_TOPBAR: {
                    if("layout/topbar_0".equals(tag)) {
                        return new TopbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for topbar is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSPORTMEANBOTTOMSHEET: {
                    if("layout/transport_mean_bottom_sheet_0".equals(tag)) {
                        return new TransportMeanBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for transport_mean_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_UCDIALOG: {
                    if("layout/uc_dialog_0".equals(tag)) {
                        return new UcDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for uc_dialog is invalid. Received: " + tag);
                }
                // Not reached for codes from the lookup table, since each of 1 to 35 has a case
                // above. It only guards against a value with no case, which then leads to the null
                // return.
                default:
                    break;
            }
        }
        // null tells the caller that this mapper has no binding for layoutId. Only ids missing
        // from INTERNAL_LAYOUT_ID_LOOKUP reach this line.
        return null;
    }

    /**
     * Builds a binding from several root views. A null or empty array returns null at once. Only
     * m2m_card_status and m2m_certificate_notification are handled here. Any other known code has
     * no case in the switch and also ends in null. For example, R.layout.topbar gives code 33 and
     * then null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This uses the same table as the single-view overload, so an unknown layoutId gives 0 and
        // null again.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked against the expected string. The remaining
            // views in the array are not inspected here, but all of them go to the binding
            // constructor.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no default. Codes other than 31 and 32 skip both cases and fall out
            // to the final return null.
            switch(localizedLayoutId) {
                case  LAYOUT_M2MCARDSTATUS: {
                    if("layout/m2m_card_status_0".equals(tag)) {
                        // The whole array, first view included, goes to the binding.
                        return new M2mCardStatusBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for m2m_card_status is invalid. Received: " + tag);
                }
                case  LAYOUT_M2MCERTIFICATENOTIFICATION: {
                    if("layout/m2m_certificate_notification_0".equals(tag)) {
                        return new M2mCertificateNotificationBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for m2m_certificate_notification is invalid. Received: " + tag);
                }
            }
        }
        // Reached for an unknown layoutId, or for a known layout that has no multi-root binding
        // here.
        return null;
    }

    /**
     * The reverse of the tag check in getDataBinder: it turns a root tag string back into its
     * R.layout id. A null tag, or a tag not in the table, returns 0. For example,
     * "layout/topbar_0" returns R.layout.topbar.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get gives null for an absent key. The conditional below turns that into 0, so
        // unboxing a null never happens.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name through InnerBrLookup. An id outside 0 to 14 has
     * no entry, so SparseArray.get returns null for it. For example, 14 gives "viewModel" and 15
     * gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new list on each call, holding one base-adapters mapper. This class's own layouts
     * are not part of that list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity is 1 because exactly one dependency is added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table from binding variable id to variable name, with 15 entries numbered 0 to 14. After
     * "_all" at id 0, the names run in ascending string order. Uppercase sorts before lowercase,
     * so "statusClick" comes before "statuschange". Adding a name in the middle would change the
     * ids of every name after it.
     */
    public static class InnerBrLookup {
        /**
         * Ids are dense integers starting at 0, so a SparseArray sized to 15 holds them all.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            // Id 0 is named "_all", not a layout variable. The table starts with it, and the
            // variable names take ids 1 to 14.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "asset");
            sKeys.put(3, "backClick");
            sKeys.put(4, "certificateStatus");
            sKeys.put(5, "inProgress");
            sKeys.put(6, "isCodeAndInfoLoading");
            sKeys.put(7, "item");
            sKeys.put(8, "operation");
            sKeys.put(9, "status");
            sKeys.put(10, "statusClick");
            sKeys.put(11, "statuschange");
            sKeys.put(12, "title");
            sKeys.put(13, "type");
            sKeys.put(14, "viewModel");
        }
    }

    /**
     * Table from root tag string to R.layout id, used by getLayoutId. Its keys must match exactly
     * the literals that getDataBinder compares tags against. A key that differs would let
     * getLayoutId fail for a view that getDataBinder accepts, or the other way round.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

        static {
            // Each key has the form "layout/" + resource name + "_0", the same strings checked in
            // the matching getDataBinder cases. The 35 entries match the 35 local codes one to
            // one.
            sKeys.put("layout/activity_choose_action_0", R.layout.activity_choose_action);
            sKeys.put("layout/activity_load_jig_0", R.layout.activity_load_jig);
            sKeys.put("layout/activity_load_transport_mean_0", R.layout.activity_load_transport_mean);
            sKeys.put("layout/activity_m2m_0", R.layout.activity_m2m);
            sKeys.put("layout/activity_operation_completed_0", R.layout.activity_operation_completed);
            sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
            sKeys.put("layout/activity_scan_asset_0", R.layout.activity_scan_asset);
            sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
            sKeys.put("layout/activity_unload_jig_0", R.layout.activity_unload_jig);
            sKeys.put("layout/activity_unload_transport_mean_0", R.layout.activity_unload_transport_mean);
            sKeys.put("layout/asset_category_bottom_sheet_0", R.layout.asset_category_bottom_sheet);
            sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
            sKeys.put("layout/dialog_abandon_0", R.layout.dialog_abandon);
            sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
            sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
            sKeys.put("layout/dialog_new_section_0", R.layout.dialog_new_section);
            sKeys.put("layout/dialog_offline_0", R.layout.dialog_offline);
            sKeys.put("layout/dialog_status_0", R.layout.dialog_status);
            sKeys.put("layout/dialog_validate_0", R.layout.dialog_validate);
            sKeys.put("layout/item_asset_0", R.layout.item_asset);
            sKeys.put("layout/item_category_0", R.layout.item_category);
            sKeys.put("layout/item_deleted_jig_0", R.layout.item_deleted_jig);
            sKeys.put("layout/item_deleted_transport_mean_0", R.layout.item_deleted_transport_mean);
            sKeys.put("layout/item_load_jig_0", R.layout.item_load_jig);
            sKeys.put("layout/item_load_transport_mean_0", R.layout.item_load_transport_mean);
            sKeys.put("layout/item_loaded_msn_0", R.layout.item_loaded_msn);
            sKeys.put("layout/item_scanned_jigs_0", R.layout.item_scanned_jigs);
            sKeys.put("layout/item_unload_jig_0", R.layout.item_unload_jig);
            sKeys.put("layout/item_unload_transport_mean_0", R.layout.item_unload_transport_mean);
            sKeys.put("layout/jig_bottom_sheet_0", R.layout.jig_bottom_sheet);
            // These two keys also serve the multi-root layouts. In the View[] overload their tags
            // are read only from the first view of the array.
            sKeys.put("layout/m2m_card_status_0", R.layout.m2m_card_status);
            sKeys.put("layout/m2m_certificate_notification_0", R.layout.m2m_certificate_notification);
            sKeys.put("layout/topbar_0", R.layout.topbar);
            sKeys.put("layout/transport_mean_bottom_sheet_0", R.layout.transport_mean_bottom_sheet);
            sKeys.put("layout/uc_dialog_0", R.layout.uc_dialog);
        }
    }
}
