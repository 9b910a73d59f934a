/*
 * Tag set on each action bar tab, holding the owning adapter and the Bundle whose "getter" entry
 * picks that tab's fragment.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.os.Bundle;

final class CertificateManagerActivity$TabsAdapter$TabInfo {
    final CertificateManagerActivity$TabsAdapter adapter;
    final Bundle args;

    CertificateManagerActivity$TabsAdapter$TabInfo(CertificateManagerActivity$TabsAdapter adapter, Bundle args) {
        this.adapter = adapter;
        this.args = args;
    }
}
