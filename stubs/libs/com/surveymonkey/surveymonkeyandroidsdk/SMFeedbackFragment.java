// Stand-in for the SurveyMonkey Android SDK's survey fragment (the SDK is not served): it holds the survey's
// address and page and shows nothing; a survey is never taken here.
package com.surveymonkey.surveymonkeyandroidsdk;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SMFeedbackFragment extends Fragment {
    public static SMFeedbackFragment newInstance(String url, String spageHTML, boolean hasLoadedHTML) {
        SMFeedbackFragment fragment = new SMFeedbackFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("html", spageHTML);
        args.putBoolean("hasLoadedHTML", hasLoadedHTML);
        fragment.setArguments(args);
        return fragment;
    }
}
