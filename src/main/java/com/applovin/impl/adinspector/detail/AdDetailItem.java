/*
 * Builds a detail-type list row for one ad, whose title joins the ad's two labels and whose
 * subtitle states when it was displayed. Both texts are computed once in the constructor, so later
 * changes to the AdInfo do not show in the row.
 */
package com.applovin.impl.adinspector.detail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.adinspector.ads.model.AdInfo;
import com.applovin.impl.mediation.debugger.ui.list.ListItemViewModel;
import com.applovin.impl.sdk.utils.ColorUtils;
import com.applovin.impl.sdk.utils.TimeUtils;
import com.applovin.sdk.R;

public class AdDetailItem
    extends ListItemViewModel
{
    private final AdInfo adInfo;
    private final Context context;

    public AdDetailItem(AdInfo adInfo, Context context)
    {
        super(ListItemViewModel.ItemType.DETAIL);
        this.adInfo = adInfo;
        this.context = context;
        // Runs after adInfo is assigned because both builders read it.
        title = buildTitle();
        subtitle = buildSubtitle();
    }

    private SpannedString buildSubtitle()
    {
        return new SpannedString("Displayed " + TimeUtils.formatTime(adInfo.getDisplayTime(), true));
    }

    private SpannedString buildTitle()
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(adInfo.getPrimaryLabel());
        builder.append(" - ");
        builder.append(adInfo.getSecondaryLabel());
        // Wrapping freezes the builder's text, so labels "A" and "B" yield the fixed title "A -
        // B".
        return new SpannedString(builder);
    }

    @Override
    public int getIcon()
    {
        // isClickable returns true here, so the default icon is reached only if a subclass
        // overrides it.
        if (isClickable())
        {
            return R.drawable.applovin_ic_disclosure_arrow;
        } else
        {
            return super.getDefaultIcon();
        }
    }

    @Override
    public int getIconColor()
    {
        // The colour resource is resolved against the stored context on every call.
        return ColorUtils.getColor(R.color.applovin_sdk_disclosureButtonColor, context);
    }

    @Override
    public boolean isClickable()
    {
        return true;
    }
}
