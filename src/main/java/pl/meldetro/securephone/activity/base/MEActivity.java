/*
 * Empty subclass of MESherlockActivity that gives activities one common base type.
 */
package pl.meldetro.securephone.activity.base;

public class MEActivity extends MESherlockActivity {

}
