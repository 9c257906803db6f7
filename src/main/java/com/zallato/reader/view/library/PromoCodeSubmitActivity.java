/*
 * Screen where the user types a promo code and submits it. initViews binds the input, the error
 * text and a progress bar that starts hidden, and it routes both the back and the submit buttons
 * to one shared click listener. A Handler subclass built with this activity is kept in a field.
 * The result fields response and codeStatus, like the views, are package-visible, so same-package
 * helpers built with this activity can read and set them.
 */
package com.zallato.reader.view.library;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.service.responses.PromoCodeResponse;
import com.zallato.reader.view.library.fragment.UserCenterFragment;

public class PromoCodeSubmitActivity extends BaseActivity {

    PromoCodeResponse response;
    /**
     * Stays -1 until a submission result is stored.
     */
    int codeStatus = -1;

    ProgressBar progressBar;
    EditText promoCodeInput;
    TextView errorMessage;
    private Button backButton;
    private Button submitButton;
    View.OnClickListener clickListener = new PromoCodeClickListener(this);
    Handler handler = new PromoCodeSubmitHandler(this);

    private void initViews() {
        backButton = (Button) findViewById(ViewIds.promo_code_back_btn);
        errorMessage = (TextView) findViewById(ViewIds.promo_code_error_message);
        promoCodeInput = (EditText) findViewById(ViewIds.promo_code_input);
        submitButton = (Button) findViewById(ViewIds.promo_code_submit_btn);
        progressBar = (ProgressBar) findViewById(ViewIds.promo_code_checking_progress_bar);
        progressBar.setVisibility(View.GONE);

        backButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app theme is applied only when UserCenterFragment's welcome flag is false. It is set
        // before super.onCreate and setContentView, so the layout inflates with it.
        if ( !UserCenterFragment.welcomeAvailable ) {
            setTheme(StyleIds.AppTheme);
        }
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.promo_code);
        initViews();
    }

    @Override
    protected void onResume() {
        // On every resume the error text is overwritten with a single space, so a message from an
        // earlier attempt is gone when the screen comes back.
        super.onResume();

        // reset error message
        errorMessage.setText(" ");
    }

}
