/*
 * Binds SettingsActivity's nine view fields in the inflated layout and attaches click listeners to
 * seven of them, all forwarding to onViewClick, and unbind reverses every step. A view that is
 * both a field and a click source is found once with findRequiredView and then cast to the field's
 * type. The title and version text are looked up as plain typed fields. The seven clickable views
 * are also stored separately, because unbind clears the fields but must still remove the listeners
 * from the same objects.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, which throws if it is already null.
     */
    private SettingsActivity target;

    private View backView;
    private View personalInformationView;
    private View modifyPasswardView;
    private View realNameAuthenticationView;
    private View aboutUsView;
    private View checkForUpdatesView;
    private View loginOutView;

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        // Reused for each click source in turn; each value is copied into its matching field
        // before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
        target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable message on the
        // main thread has run, so near-simultaneous taps on these views reach onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The title has no click handler, so a typed lookup is enough and no raw view is kept.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rela_personal_information, "field 'relaPersonalInformation' and method 'onViewClick'");
        target.relaPersonalInformation = Utils.castView(view, R.id.rela_personal_information, "field 'relaPersonalInformation'", RelativeLayout.class);
        personalInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rela_modify_passward, "field 'relaModifyPassward' and method 'onViewClick'");
        target.relaModifyPassward = Utils.castView(view, R.id.rela_modify_passward, "field 'relaModifyPassward'", RelativeLayout.class);
        modifyPasswardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rela_real_name_authentication, "field 'relaRealNameAuthentication' and method 'onViewClick'");
        target.relaRealNameAuthentication = Utils.castView(view, R.id.rela_real_name_authentication, "field 'relaRealNameAuthentication'", RelativeLayout.class);
        realNameAuthenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Same pattern as the entries above: a required lookup, a cast to RelativeLayout, and a
        // stored view for unbind.
        view = Utils.findRequiredView(source, R.id.rela_about_us, "field 'relaAboutUs' and method 'onViewClick'");
        target.relaAboutUs = Utils.castView(view, R.id.rela_about_us, "field 'relaAboutUs'", RelativeLayout.class);
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rela_check_for_updates, "field 'relaCheckForUpdates' and method 'onViewClick'");
        target.relaCheckForUpdates = Utils.castView(view, R.id.rela_check_for_updates, "field 'relaCheckForUpdates'", RelativeLayout.class);
        checkForUpdatesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // A plain field that initViews fills with the version name.
        target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
        // The only TextView here with a listener; onViewClick opens the logout confirmation dialog
        // from it.
        view = Utils.findRequiredView(source, R.id.tv_LoginOut_activity_settings, "field 'tvLoginOutActivitySettings' and method 'onViewClick'");
        target.tvLoginOutActivitySettings = Utils.castView(view, R.id.tv_LoginOut_activity_settings, "field 'tvLoginOutActivitySettings'", TextView.class);
        loginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared through the local copy, since this.target was already nulled.
        target.back = null;
        target.title = null;
        target.relaPersonalInformation = null;
        target.relaModifyPassward = null;
        target.relaRealNameAuthentication = null;
        target.relaAboutUs = null;
        target.relaCheckForUpdates = null;
        target.tv_version_name = null;
        target.tvLoginOutActivitySettings = null;

        // Each stored view loses its listener, so no view keeps an anonymous listener that
        // captures the activity.
        backView.setOnClickListener(null);
        this.backView = null;
        personalInformationView.setOnClickListener(null);
        this.personalInformationView = null;
        modifyPasswardView.setOnClickListener(null);
        this.modifyPasswardView = null;
        realNameAuthenticationView.setOnClickListener(null);
        this.realNameAuthenticationView = null;
        aboutUsView.setOnClickListener(null);
        this.aboutUsView = null;
        checkForUpdatesView.setOnClickListener(null);
        this.checkForUpdatesView = null;
        loginOutView.setOnClickListener(null);
        this.loginOutView = null;
    }
}
