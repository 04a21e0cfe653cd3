/*
 * Connects DriverAuth2Aty's layout to its fields. bind looks up each view id in source, casts it
 * to the field's declared type and assigns it to target. For the nine clickable ids it also
 * installs a listener that forwards to target.onClick. unbind clears the same fourteen fields
 * afterwards, so bind has to run before the activity reads any of them, and they read as null
 * again after unbind.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

/**
 * The bound T lets this binder serve DriverAuth2Aty or a subclass of it, because it only touches
 * fields and the onClick method declared on that activity.
 */
public class DriverAuth2Aty$$ViewBinder<T extends DriverAuth2Aty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn. Every castView and setOnClickListener uses
        // it right after the matching findRequiredView, so splitting a lookup from its cast would
        // attach a field or listener to the wrong view.
        View view;
        // findRequiredView raises an error that quotes this description when the id is missing
        // from the inflated layout, so each id bound here must exist in aty_driver_auth2. castView
        // likewise fails when the view is not of the field's declared type.
        view = finder.findRequiredView(source, R.id.driver_auth_remark, "field 'driverAuthRemark'");
        target.driverAuthRemark = finder.castView(view, R.id.driver_auth_remark, "field 'driverAuthRemark'");
        // Ids whose description mentions method 'onClick' get both a field and a click listener.
        // The rest, such as the remark text, the name input and the layout container, get only the
        // field.
        view = finder.findRequiredView(source, R.id.authentication_identity_card_zm, "field 'authenticationIdentityCardZm' and method 'onClick'");
        target.authenticationIdentityCardZm = finder.castView(view, R.id.authentication_identity_card_zm, "field 'authenticationIdentityCardZm'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener ignores clicks that arrive before the main thread
                    // re-enables it after the previous click. A quick double tap on a photo slot
                    // therefore opens the camera once, not twice.
                    @Override
                    public void doClick(
                            View v
                    ) {
                        // Every listener forwards to the same target.onClick, which dispatches on
                        // v.getId(). Adding a clickable id means adding both a listener here and a
                        // case there.
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.authentication_identity_card_fm, "field 'authenticationIdentityCardFm' and method 'onClick'");
        target.authenticationIdentityCardFm = finder.castView(view, R.id.authentication_identity_card_fm, "field 'authenticationIdentityCardFm'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.authentication_licence_zm, "field 'authenticationLicenceZm' and method 'onClick'");
        target.authenticationLicenceZm = finder.castView(view, R.id.authentication_licence_zm, "field 'authenticationLicenceZm'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.authentication_licence_fm, "field 'authenticationLicenceFm' and method 'onClick'");
        target.authenticationLicenceFm = finder.castView(view, R.id.authentication_licence_fm, "field 'authenticationLicenceFm'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // The real-name input gets no listener; the activity reads its text only when the user
        // submits or when OCR fills it in.
        view = finder.findRequiredView(source, R.id.driver_auth_relaname, "field 'driverAuthRelaname'");
        target.driverAuthRelaname = finder.castView(view, R.id.driver_auth_relaname, "field 'driverAuthRelaname'");
        view = finder.findRequiredView(source, R.id.nitial_accreditation_gender, "field 'nitialAccreditationGender' and method 'onClick'");
        target.nitialAccreditationGender = finder.castView(view, R.id.nitial_accreditation_gender, "field 'nitialAccreditationGender'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.nitial_accreditation_age, "field 'nitialAccreditationAge' and method 'onClick'");
        target.nitialAccreditationAge = finder.castView(view, R.id.nitial_accreditation_age, "field 'nitialAccreditationAge'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.nitial_accreditation_city, "field 'nitialAccreditationCity' and method 'onClick'");
        target.nitialAccreditationCity = finder.castView(view, R.id.nitial_accreditation_city, "field 'nitialAccreditationCity'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.card, "field 'card'");
        target.card = finder.castView(view, R.id.card, "field 'card'");
        view = finder.findRequiredView(source, R.id.driver_auth_driving_licence, "field 'driverAuthDrivingLicence'");
        target.driverAuthDrivingLicence = finder.castView(view, R.id.driver_auth_driving_licence, "field 'driverAuthDrivingLicence'");
        view = finder.findRequiredView(source, R.id.nitial_accreditation_date, "field 'nitialAccreditationDate' and method 'onClick'");
        target.nitialAccreditationDate = finder.castView(view, R.id.nitial_accreditation_date, "field 'nitialAccreditationDate'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // The next button is the last clickable view bound; its onClick case runs validation and
        // submission.
        view = finder.findRequiredView(source, R.id.driver_auth_next, "field 'driverAuthNext' and method 'onClick'");
        target.driverAuthNext = finder.castView(view, R.id.driver_auth_next, "field 'driverAuthNext'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_authentication, "field 'llAuthentication'");
        target.llAuthentication = finder.castView(view, R.id.ll_authentication, "field 'llAuthentication'");
    }

    /**
     * Only the fields are reset to null; the listeners attached in bind remain set on the views.
     * Activity code that reads these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.driverAuthRemark = null;
        target.authenticationIdentityCardZm = null;
        target.authenticationIdentityCardFm = null;
        target.authenticationLicenceZm = null;
        target.authenticationLicenceFm = null;
        target.driverAuthRelaname = null;
        target.nitialAccreditationGender = null;
        target.nitialAccreditationAge = null;
        target.nitialAccreditationCity = null;
        target.card = null;
        target.driverAuthDrivingLicence = null;
        target.nitialAccreditationDate = null;
        target.driverAuthNext = null;
        target.llAuthentication = null;
    }
}
