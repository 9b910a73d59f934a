package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.Serializable;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.wizard.OnWizardScreenStateChangeListener;
import pl.meldetro.securephone.wizard.ipt.ImportWizardScreen;

/**
 * Wizard screen that asks for the password of the picked PKCS #12 file. The password is handed to
 * the wizard as it is typed; the wizard opens the file with it when the user moves on.
 */
public class Pkcs12PasswordPrompter extends ImportWizardScreen {

    private String fileName;

    public static Pkcs12PasswordPrompter newInstance(String fileName, String rootDir) {
        Pkcs12PasswordPrompter screen = new Pkcs12PasswordPrompter();
        Bundle args = new Bundle();
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME", new File(rootDir, fileName).getName());
        screen.setArguments(args);
        return screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileName = getArguments().getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sp_wizard_import_pkcs12_password_prompter, container, false);
        ((TextView) view.findViewById(R.id.passwordLabel)).setText(fileName);
        EditText passwordText = (EditText) view.findViewById(R.id.password_text);
        // A password typed before, when the user comes back to this page.
        passwordText.setText(getListener().bindButtons());
        passwordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getListener().setPkcs12Password(s.toString());
            }
        });
        return view;
    }

    private OnPasswordEnteredListener getListener() {
        return (OnPasswordEnteredListener) listener;
    }

    /**
     * Implemented by the wizard host: bindButtons gives the password stored so far.
     */
    public interface OnPasswordEnteredListener extends OnWizardScreenStateChangeListener {
        String bindButtons();

        void setPkcs12Password(String password);
    }

    /**
     * The password of the PKCS #12 file; empty until the user types one.
     */
    public static class Pkcs12PasswordModel implements Serializable {
        private static final long serialVersionUID = 1L;
        private String password = "";

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
