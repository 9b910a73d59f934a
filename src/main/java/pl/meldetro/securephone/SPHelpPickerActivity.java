/*
 * Builds the help screen's list: the tutorial entries come first, then four fixed rows follow. The
 * rows are a license check, an About screen, a checkbox that turns diagnostics on or off, and a
 * row that creates and emails a diagnostics log. The adapter turns each row position into a view
 * type by comparing it with indexes that are computed once in its constructor. The license check
 * runs on a background thread, and its toasts and dialogs are posted back through a main-looper
 * Handler. The diagnostics flag is kept by SecurePhone, and both the checkbox listener and the row
 * click update it.
 */
package pl.meldetro.securephone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.android.DiagnosticFileGenerator;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.securephone.android.activity.help.AbstractHelpPickerActivity;
import pl.meldetro.securephone.android.activity.help.AbstractHelpPickerActivity$AbstractHelpPickerAdapter;
import pl.meldetro.securephone.android.activity.help.AbstractHelpPickerActivity$AbstractHelpPickerAdapter$AViewType;
import pl.meldetro.securephone.android.activity.help.AbstractHelpPickerActivity$AbstractHelpPickerAdapter$ViewType;
import pl.meldetro.securephone.android.activity.help.Tutorial.TutorialFactory;
import pl.meldetro.securephone.help.SecurePhoneTutorialFactory;
import pl.meldetro.smimelib.SmimeLib;

/**
 * Activity shows available help topics.
 */
public class SPHelpPickerActivity extends AbstractHelpPickerActivity {

    @Override
    protected List<TutorialFactory> getTutorials() {
        // The enum values are copied into a new ArrayList, so the caller gets a resizable list it
        // can change.
        return new ArrayList<TutorialFactory>(Arrays.asList(SecurePhoneTutorialFactory.values()));
    }

    @Override
    protected AbstractHelpPickerActivity$AbstractHelpPickerAdapter createAdapter(Context context, List<TutorialFactory> tutorials) {
        // The activity is passed in as well as the context, so the diagnostics row can call
        // sendDiagnosticFile and show toasts on this activity.
        return new HelpPickerAdapter(this, context, tutorials);
    }

    /**
     * Attaches the generated file as a single-item EXTRA_STREAM list on an ACTION_SEND_MULTIPLE
     * intent, then lets the user choose the app that sends it. NEW_TASK is set on the send intent
     * before it is wrapped in the chooser.
     */
    private void sendDiagnosticFile(File file) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@vendor.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.diagnostic_file_subject));
        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(Uri.fromFile(file));
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.diagnostic_file_chooser_title)));

    }

    /**
     * Adds four non-tutorial rows after the tutorial rows, and picks a row's view type from its
     * position through viewTypeAt.
     */
    static class HelpPickerAdapter extends AbstractHelpPickerActivity$AbstractHelpPickerAdapter {

        /**
         * The numbers 1 to 4 passed to each AViewType constructor set these rows apart from the
         * base itemViewType used for tutorials.
         */
        private final AbstractHelpPickerActivity$AbstractHelpPickerAdapter$ViewType helpViewType, aboutViewType, checkBoxViewType, diagnosticsViewType;
        /**
         * Only the array's length of four is read here, and it sets how many extra rows and extra
         * view types there are.
         */
        private int[] positions;
        private int listEnd, aboutPosition, checkBoxPosition, diagnosticsPosition;

        final SPHelpPickerActivity activity;

        /**
         * Creates the adapter.
         *
         * @param activity  owning activity.
         * @param context   context.
         * @param tutorials tutorial factories.
         */
        public HelpPickerAdapter(SPHelpPickerActivity activity, Context context, List tutorials) {
            super(context, tutorials);
            this.activity = activity;
            // The values copied here are the int fields' defaults, because those fields are
            // assigned near the end of the constructor. Later code uses only the count.
            positions = new int[]{listEnd, aboutPosition, checkBoxPosition, diagnosticsPosition};

            helpViewType = new AbstractHelpPickerActivity$AbstractHelpPickerAdapter$AViewType(this, 1) {
                @Override
                public void bindView(View view, Object data) {
                    TextView txtView = (TextView) view.findViewById(android.R.id.text1);
                    txtView.setText(R.string.menu_help);
                }

                @Override
                public void onItemClicked(final Context context, Object data) {
                    // The license check runs on a new thread, so any UI feedback must be sent to
                    // the main looper through showToast or showLicenseDialog.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (!Utils.isNetworkConnected(context)) {
                                showToast(context.getString(R.string.license_check_need_connection));
                            } else {
                                // checkLicense is called first so that the isLicensed check just
                                // after it reads the state it has just produced.
                                SmimeLib.getLicenseController().checkLicense(context);
                                if (SmimeLib.getLicenseController().isLicensed()) {
                                    showToast(context.getString(R.string.license_verified));
                                } else {
                                    showLicenseDialog();
                                }
                            }
                        }
                    }).start();
                }

                private void showToast(final String message) {
                    // The handler field is set at the end of the constructor, before any click can
                    // reach this code, so it is non-null here.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(HelpPickerAdapter.this.context, message, Toast.LENGTH_LONG).show();
                        }
                    });
                }

                // The positive button opens an email chooser about the license problem. The
                // negative button returns to MainActivity. Both buttons close the dialog.
                final void showLicenseDialog() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                    DialogBuilder builder = DialogBuilder.newBuilder(HelpPickerAdapter.this.context);
                    builder.setTitleResource(R.string.license_problem_dialog_title);
                            builder.setMessageResource(R.string.license_problem_dialog_message);
                    builder.setPositiveButtonResource(R.string.license_problem_dialog_pos_button, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@vendor.example"});
                            i.setType("message/rfc822");
                            i.putExtra(Intent.EXTRA_SUBJECT, "License problem");
                            HelpPickerAdapter.this.context.startActivity(Intent.createChooser(i, ""));
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButtonResource(R.string.license_problem_dialog_neg_button, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(HelpPickerAdapter.this.context, MainActivity.class);
                            // With REORDER_TO_FRONT, an existing MainActivity in the task is
                            // brought forward rather than a second one being stacked.
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            HelpPickerAdapter.this.context.startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                    });
            }
            };
            aboutViewType = new AbstractHelpPickerActivity$AbstractHelpPickerAdapter$AViewType(this, 2) {
                @Override
                public void bindView(View view, Object data) {
                    TextView txtView = (TextView) view.findViewById(android.R.id.text1);
                    txtView.setText(R.string.about);
                }

                @Override
                public void onItemClicked(Context context, Object data) {
                    context.startActivity(new Intent(context, AboutActivity.class));
                }
            };
            checkBoxViewType = new AbstractHelpPickerActivity$AbstractHelpPickerAdapter$AViewType(this, 3,
                    pl.meldetro.securephone.android.R.layout.checkbox_list_item) {

                // Holds the checkbox from the most recent bindView, so onItemClicked works only
                // after this row has been bound at least once.
                private CheckBox checkBox;

                @Override
                public void bindView(View view, Object data) {
                    TextView txtView = (TextView) view.findViewById(android.R.id.text1);
                    txtView.setText(R.string.diagnostics_description);
                    checkBox = (CheckBox) view.findViewById(android.R.id.checkbox);
                    // The box is set from the stored flag before the listener is attached, so
                    // binding does not save the value again.
                    boolean isEnabled = SecurePhone.isDiagnosticsEnabled();
                    checkBox.setChecked(isEnabled);
                    checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // SecurePhone.setDiagnosticsEnabled updates the static flag and writes
                            // it to the "diagnostics" preferences.
                            SecurePhone.setDiagnosticsEnabled(isChecked);
                        }
                    });
                }

                @Override
                public void onItemClicked(Context context, Object data) {
                    // The new value is the inverse of the stored flag, not of the box. setChecked
                    // then fires the listener above, which saves it, and notifyDataSetChanged
                    // rebinds the rows.
                    boolean isChecked = !SecurePhone.isDiagnosticsEnabled();
                    checkBox.setChecked(isChecked);
                    HelpPickerAdapter.this.notifyDataSetChanged();
                }
            };
            diagnosticsViewType = new AbstractHelpPickerActivity$AbstractHelpPickerAdapter$AViewType(this, 4) {
                @Override
                public void bindView(View view, Object data) {
                    TextView txtView = (TextView) view.findViewById(android.R.id.text1);
                    txtView.setText(R.string.send_diagnostics_file);
                }

                @Override
                public void onItemClicked(Context context, Object data) {
                    // The generator is built with a package name and a log file name. Any
                    // exception thrown while generating or sending is printed, and a short error
                    // toast is shown.
                    DiagnosticFileGenerator diagnosticFileGenerator =
                            new DiagnosticFileGenerator("pl.meldetro.securephone", "msp.log");
                    try {
                        File file = diagnosticFileGenerator.generate();
                        activity.sendDiagnosticFile(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.diagnostic_file_error, Toast.LENGTH_SHORT).show();
                    }
                }
            };

            // Example: with 3 tutorials, the help row is at 3, About at 4, the checkbox at 5 and
            // diagnostics at 6. Every fixed row sits at or after listEnd.
            listEnd = tutorials.size();
            aboutPosition = listEnd + 1;
            checkBoxPosition = aboutPosition + 1;
            diagnosticsPosition = checkBoxPosition + 1;
            // A handler bound to the context's main looper lets the background license thread post
            // its UI work.
            handler = new Handler(context.getMainLooper());
        }

        @Override
        public int getCount() {
            // Adds the four fixed rows to the base count. For example, a base of 3 gives 7 rows.
            return super.getCount() + positions.length;
        }

        @Override
        public Object getItem(int position) {
            // The fixed rows have no data item, so their bindView and onItemClicked receive null.
            return position >= listEnd ? null : super.getItem(position);
        }

        @Override
        public int getViewTypeCount() {
            // The four fixed view types plus the one shared type for tutorial rows give 5.
            return positions.length + 1;
        }

        Handler handler;

        @Override
        protected AbstractHelpPickerActivity$AbstractHelpPickerAdapter$ViewType viewTypeAt(int position) {
            // Positions are checked against each fixed index in turn. Anything that matches none
            // of them, such as 0 to 2 with three tutorials, falls back to itemViewType.
            return position == listEnd ? helpViewType :
                    position == aboutPosition ? aboutViewType :
                            position == checkBoxPosition ? checkBoxViewType :
                                    position == diagnosticsPosition ? diagnosticsViewType :
                                            itemViewType;
        }

    }

}
