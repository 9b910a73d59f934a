/*
 * Maps each certificate status a CertDesc can show to four Android resource ids: a brief status
 * string, an icon drawable, a color and a link drawable. Each getter resolves one id through the
 * Context the caller passes, so the constants store plain ints and hold no Context.
 */
package pl.meldetro.securephone.android.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import pl.meldetro.securephone.R;

enum CertDescAppearance

{
	/**
	 * STATUS_MISSING_ROOT reuses the string, icon and color of STATUS_UNKNOWN and differs only in
	 * its link drawable.
	 */
	STATUS_EXPIRED(R.string.cert_details_screen_cert_status_expired,
			R.drawable.ic_cert_expired,
			R.color.sp_cert_details_screen_expired_color,
			R.drawable.sp_cert_details_screen_expired_link), STATUS_OK(
			R.string.cert_details_screen_cert_status_ok, R.drawable.ic_cert_ok,
			R.color.sp_cert_details_screen_ok_color,
			R.drawable.sp_cert_details_screen_ok_link), STATUS_VALIDATING(
			R.string.cert_details_screen_cert_status_validating,
			R.drawable.ic_cert_check,
			R.color.sp_cert_details_screen_validating_color,
			R.drawable.sp_cert_details_screen_validating_link), STATUS_REVOKED(
			R.string.cert_details_screen_cert_status_revoked,
			R.drawable.ic_cert_revoked,
			R.color.sp_cert_details_screen_revoked_color,
			R.drawable.sp_cert_details_screen_revoked_link), STATUS_WARNING(
			R.string.cert_details_screen_cert_status_warning,
			R.drawable.ic_cert_warning,
			R.color.sp_cert_details_screen_warning_color,
			R.drawable.sp_cert_details_screen_warning_link), STATUS_UNKNOWN(
			R.string.cert_details_screen_cert_status_unknown,
			R.drawable.ic_cert_unknown,
			R.color.sp_cert_details_screen_unknown_color,
			R.drawable.sp_cert_details_screen_unknown_link), STATUS_MISSING_ROOT(
			R.string.cert_details_screen_cert_status_unknown,
			R.drawable.ic_cert_unknown,
			R.color.sp_cert_details_screen_unknown_color,
			R.drawable.sp_cert_details_screen_no_root_link);

	private int stringIdStatusBriefDesc;
	private int drawableIdIcon;
	private int colorId;
	private int drawableIdLink;

	CertDescAppearance(int stringIdStatusBriefDesc, int drawableIdIcon,
			int colorId, int drawableIdLink)
	{
		this.stringIdStatusBriefDesc = stringIdStatusBriefDesc;
		this.drawableIdIcon = drawableIdIcon;
		this.colorId = colorId;
		this.drawableIdLink = drawableIdLink;
	}

	public String getStatusBriefDescription(Context context)
	{
		// CertDesc.setAppearance calls this to fill the brief status field whenever the appearance
		// changes.
		return context.getResources().getString(stringIdStatusBriefDesc);
	}

	/**
	 * These use the deprecated single-argument Resources overloads, which take no theme, hence the
	 * warning suppression.
	 */
	@SuppressWarnings("deprecation")
	public Drawable getIcon(Context context)
	{
		return context.getResources().getDrawable(drawableIdIcon);
	}

	@SuppressWarnings("deprecation")
	public int getColor(Context context)
	{
		return context.getResources().getColor(colorId);
	}

	@SuppressWarnings("deprecation")
	public Drawable getLink(Context context)
	{
		return context.getResources().getDrawable(drawableIdLink);
	}
}
