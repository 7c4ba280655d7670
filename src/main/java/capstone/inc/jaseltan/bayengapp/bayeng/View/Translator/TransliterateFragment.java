/*
 * onCreateView inflates the layout, binds the annotated fields with Butter Knife, logs a screen
 * view and sets the Baybayin font on the output TextView. A TransBt click then passes the typed
 * text to NameTransliteratorActivity.respell and shows the result. Binding has to happen before
 * any use of translateEditText or the click handler. onDestroyView unbinds through the kept
 * Unbinder, so the bound views are released with the fragment's view.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Translator;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

/**
 * The transliterate tab: a typed word is respelled by the name translator's rules and shown in
 * the Baybayin font.
 */
public class TransliterateFragment extends Fragment {

    @BindView(R.id.translateEditText)
    EditText translateEditText;

    @BindView(R.id.TransBt)
    Button TransBt;

    TextView transliteratedWord;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.transliterate_layout, container, false);

        // Butter Knife
        unbinder = ButterKnife.bind(this, view);

        //Log screen view
        AnalyticsLogger.logScreen(getActivity().getApplication(), getClass().getName());

        // transliteratedWord carries no @BindView annotation, so it is looked up by hand after
        // binding.
        transliteratedWord = (TextView) view.findViewById(R.id.transliteratedWord);
        // The font is read from the app's assets each time the view is created, and every
        // respelled result is shown in it.
        transliteratedWord.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/matatas_one.otf"));

        return view;
    }

    @OnClick(R.id.TransBt)
    public void ProcessTransliteration() {
        transliteratedWord.setText(NameTransliteratorActivity.respell(translateEditText.getText().toString()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
