/*
 * Binds one CertificateStatusViewModel to a certificate status card. The card has a title, two
 * subtitle lines, a status icon, an expiration date with its title and message, and two warning
 * icons, and the whole card is hidden unless the certificate is pending or activated. The setter
 * stores the model and raises a dirty bit, and requestRebind leads to executeBindings.
 * executeBindings takes and clears the bits under the object's lock, derives every text, drawable
 * and visibility from the model in one pass, and writes them to the views. No observable fields
 * are tracked, so changes made inside the model show only after the setter is called again or the
 * binding is invalidated.
 */
package com.briviza.wayload.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briviza.wayload.R;
import com.briviza.wayload.businesslogic.ExpirationState;
import com.briviza.wayload.businesslogic.State;
import com.briviza.wayload.model.remote.CertificateStatus;
import com.briviza.wayload.model.remote.CertificateStatusEntity;
import com.briviza.wayload.model.vmentities.CertificateStatusViewModel;
import com.briviza.wayload.utils.BindingAdaptersKt;

public class M2mCardStatusBindingImpl extends M2mCardStatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline is the one view with an id but no expression. It takes slot 10, the last
        // of the 11 slots that mapBindings fills, and is handed to the parent only as a view
        // reference.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public M2mCardStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Collects the root and the ten other views into an 11-slot array, which the second
        // constructor casts into the fields declared by M2mCardStatusBinding.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    public M2mCardStatusBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (Guideline) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears each bound view's tag once mapBindings has located it, so the views start with no
        // tag of their own.
        this.expirationDate.setTag(null);
        this.expirationDateMessage.setTag(null);
        this.expirationDateTitle.setTag(null);
        this.expirationImage.setTag(null);
        this.expirationImageDanger.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusImg.setTag(null);
        this.statusInfo.setTag(null);
        this.statusSubInfo.setTag(null);
        this.statusTitle.setTag(null);
        setRootTag(roots);
        // Schedules the first binding pass so the card reflects the model without any setter call;
        // with the model still null, that pass hides the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 means rebind everything, and executeBindings
                // treats it like a model change because both bits fall in mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set. mDirtyFlags starts with every bit set,
            // and the constructor's invalidateAll replaces that with 0x2, so this stays true until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one this binding accepts. Any other id returns false, and an
        // object of the wrong type fails at the cast.
        if (4 == variableId) {
            setCertificateStatus((CertificateStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCertificateStatus(@Nullable CertificateStatusViewModel CertificateStatus) {
        this.mCertificateStatus = CertificateStatus;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. notifyPropertyChanged(4) tells property
            // listeners before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so a field change never asks
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a setter that runs while the views are
        // being written sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CertificateStatusViewModel certificateStatus = mCertificateStatus;
        ExpirationState expirationState = null;
        String certificateExpirationDate = null;
        String expirationMessage = null;
        boolean isPending = false;
        boolean isActivated = false;
        Drawable statusDrawable = null;
        boolean expirationMessageVisible = false;
        boolean warningVisible = false;
        boolean dangerVisible = false;
        boolean rootVisible = false;

        // Everything below depends on bit 0x1 or 0x2. When neither is set, every local keeps its
        // default and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            CertificateStatusEntity statusEntity = null;
            if (certificateStatus != null) {
                // read certificateStatus.expirationState
                expirationState = certificateStatus.getExpirationState();
                // read certificateStatus.status
                statusEntity = certificateStatus.getStatus();
            }

            State state = null;
            int days = 0;
            // A null model or expiration state leaves state null and days 0. A null state is not
            // NOTHING, so hasExpiration is true, but the message still stays hidden unless the
            // status is activated.
            if (expirationState != null) {
                // read expirationState.state
                state = expirationState.getState();
                // read expirationState.days
                days = expirationState.getDays();
            }

            CertificateStatus status = null;
            if (statusEntity != null) {
                // read status.certificateExpirationDate
                certificateExpirationDate = statusEntity.getCertificateExpirationDate();
                // read status.status
                status = statusEntity.getStatus();
            }

            boolean isWarning = state == State.WARNING;
            boolean isDanger = state == State.DANGER;
            boolean hasExpiration = state != State.NOTHING;

            // The message is formatted even when it will be hidden; for days 12 it is the
            // activated expiration string filled with 12.
            expirationMessage = expirationDateMessage.getResources()
                    .getString(R.string.certificate_activated_expiration_message, Integer.valueOf(days));
            isPending = status == CertificateStatus.pending;
            isActivated = status == CertificateStatus.activated;

            // mark which of the pending / activated texts have to be resolved
            if ((dirtyFlags & 0x3L) != 0) {
                // Of these local bits, 0x4, 0x4000 and 0x100 gate the lookups of the activated
                // title, first subtitle and second subtitle further down. They are set for every
                // status that is not pending, including a null status.
                if (isPending) {
                        dirtyFlags |= 0x8L | 0x80L | 0x200L | 0x2000L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x40L | 0x100L | 0x1000L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= isActivated ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= isActivated ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= isActivated ? 0x20000L : 0x10000L;
            }

            // Any status other than pending, including null, gets the activation icon.
            statusDrawable = AppCompatResources.getDrawable(statusImg.getContext(),
                    isPending ? R.drawable.ic_icon_m2m_pending : R.drawable.ic_certificate_activation);
            // The expiration extras need an activated certificate. With status activated and state
            // WARNING, the message and the warning icon show and the danger icon stays gone; with
            // state DANGER, the danger icon shows instead.
            expirationMessageVisible = hasExpiration & isActivated;
            warningVisible = isActivated & isWarning;
            dangerVisible = isActivated & isDanger;
        }

        String activatedTitle = null;
        if ((dirtyFlags & 0x4L) != 0) {
            activatedTitle = statusTitle.getResources().getString(R.string.certificate_activated);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The card is visible only for a pending or activated status. A null model or any
            // other status hides the root view.
            rootVisible = isPending ? true : isActivated;
        }
        String activatedInfo = null;
        if ((dirtyFlags & 0x4000L) != 0) {
            activatedInfo = statusInfo.getResources().getString(R.string.certificate_activated_subtitle_1);
        }
        String subInfo = null;
        if ((dirtyFlags & 0x100L) != 0) {
            subInfo = statusSubInfo.getResources().getString(R.string.certificate_activated_subtitle_2);
        }

        String info;
        String title;
        if ((dirtyFlags & 0x3L) != 0) {
            // A pending status uses the asked strings for all three texts. Every other status
            // takes the activated strings looked up above, so a status that is neither pending nor
            // activated gets activated texts on a hidden card.
            title = isPending ? statusTitle.getResources().getString(R.string.certificate_asked) : activatedTitle;
            if (isPending) {
                subInfo = statusSubInfo.getResources().getString(R.string.certificate_asked_subtitle_2);
            }
            info = isPending ? statusInfo.getResources().getString(R.string.certificate_asked_subtitle_1) : activatedInfo;
        }
        else {
            // Reached only when neither bit 0x1 nor 0x2 is set, and in that case the views below
            // are not written.
            subInfo = null;
            info = null;
            title = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The expiration date and its title appear only for an activated certificate, while
            // the message color follows the expiration state.
            BindingAdaptersKt.setVisibility(this.expirationDate, isActivated);
            TextViewBindingAdapter.setText(this.expirationDate, certificateExpirationDate);
            TextViewBindingAdapter.setText(this.expirationDateMessage, expirationMessage);
            BindingAdaptersKt.setExpirationColor(this.expirationDateMessage, expirationState);
            BindingAdaptersKt.setVisibility(this.expirationDateMessage, expirationMessageVisible);
            BindingAdaptersKt.setVisibility(this.expirationDateTitle, isActivated);
            BindingAdaptersKt.setVisibility(this.expirationImage, warningVisible);
            BindingAdaptersKt.setVisibility(this.expirationImageDanger, dangerVisible);
            BindingAdaptersKt.setVisibility(this.mboundView0, rootVisible);
            this.statusImg.setImageDrawable(statusDrawable);
            TextViewBindingAdapter.setText(this.statusInfo, info);
            TextViewBindingAdapter.setText(this.statusSubInfo, subInfo);
            TextViewBindingAdapter.setText(this.statusTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
