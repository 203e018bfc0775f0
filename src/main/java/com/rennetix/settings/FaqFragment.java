/*
 * Shows the FAQ screen. onCreateView inflates the data-binding layout, applies the current theme,
 * then lets Butter Knife bind the title, list and action views. It builds question/answer rows
 * from two parallel string arrays and gives them to an expandable adapter on rvFaq. The back
 * button closes the screen through the activity cached in onCreate.
 */
package com.rennetix.settings;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.rennetix.R;
import com.rennetix.databinding.FragmentFaqBinding;
import com.rennetix.models.FaqAnswer;
import com.rennetix.models.FaqQuestion;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;

import java.util.ArrayList;
import java.util.List;

public class FaqFragment extends Fragment {
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.rvFaq)
    RecyclerView rvFaq;
    @Bind(R.id.txtAction)
    TextView txtAction;

    private Activity activity;


    /**
     * Pairs questions[i] with answers[i], giving each question exactly one answer child; for
     * example, 3 questions give 3 parent rows. The answers array must be at least as long as the
     * questions array or indexing throws, and extra answers are ignored.
     */
    private List<ParentObject> generateFaq(){
        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_anwers);
        ArrayList<ParentObject> result = new ArrayList<>();
        for(int i = 0; i < questions.length; i++){
            FaqQuestion question = new FaqQuestion(questions[i]);
            List<Object> children = new ArrayList<>();
            children.add(new FaqAnswer(answers[i]));
            question.setChildObjectList(children);
            result.add(question);
        }
        return result;
    }

    /**
     * Arguments are an empty Bundle, so the fragment needs no input.
     */
    public static FaqFragment newInstance() {
        Bundle args = new Bundle();
        FaqFragment fragment = new FaqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnBack)
    public void back() {
        // Ignores the tap when onCreate found no activity.
        if (activity != null)
            activity.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFaqBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false);
        View root = binding.getRoot();
        // The theme must be set on the binding before the first frame, so the toolbar and
        // backgrounds get colours when the view is first drawn.
        binding.setTheme(Theme.get());
        // Must run after inflation and before any field is used below, since txtTitle, rvFaq and
        // txtAction are null until bound.
        ButterKnife.bind(this, root);

        txtTitle.setText(R.string.faq);
        txtTitle.setTypeface(FontManager.get().gtRegular);

        txtAction.setVisibility(View.GONE);

        FaqAdapter adapter = new FaqAdapter(getActivity(), generateFaq());
        // Sets expansion to animate with the adapter's default duration and lets a tap on a
        // question row expand it to show its answer.
        adapter.setParentClickableViewAnimationDefaultDuration();
        adapter.setParentAndIconExpandOnClick(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(rvFaq.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvFaq.setLayoutManager(layoutManager);
        rvFaq.setAdapter(adapter);
        return root;
    }
}
