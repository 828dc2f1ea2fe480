/*
 * Shows one prompt category in a RecyclerView built in code and fills it from the server.
 * newInstance stores the category name, and onCreateView wires the adapter to the prompts list and
 * starts the request. The request's callback refills that list and refreshes the adapter. A tap
 * passes the prompt at its position to the listener, if one is set.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.DiscussRequests;
import app.network.GptApi;

import com.fenverex.dls.dto.vo.TipWordDescVO;
import com.fenverex.dls.ui.evmenex.adapter.CommonTipContentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ServiceLocator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of the older chat's prompt drawer (AiModelActivity): the prompts of one category, asked
 * from the server; a tap hands the prompt to the listener.
 */
public class ChatTabFragment extends Fragment {
    private static final String ARG_NAME = "name";

    public interface OnSelectListener {
        void onSelect(TipWordDescVO.BodyBean bean);
    }

    /**
     * The same list object is given to the adapter, so it is filled in place with clear and addAll
     * and never reassigned.
     */
    private final List<TipWordDescVO.BodyBean> prompts = new ArrayList<>();
    private OnSelectListener listener;
    private CommonTipContentAdapter adapter;

    public static ChatTabFragment newInstance(String name) {
        ChatTabFragment fragment = new ChatTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new CommonTipContentAdapter(inflater.getContext(), prompts, position -> {
            if (listener != null) {
                listener.onSelect(prompts.get(position));
            }
        });
        list.setAdapter(adapter);
        loadPrompts();
        return list;
    }

    private void loadPrompts() {
        Map<String, Object> params = new HashMap<>();
        // Without arguments the category is ""; with arguments that lack the key, getString gives
        // null, which goes into the map as is.
        params.put("category", getArguments() == null ? "" : getArguments().getString(ARG_NAME));
        // The base URL is static state shared by all ServiceLocator callers, so it is reset to the
        // default host before this service is created.
        ServiceLocator.init();
        ServiceLocator.getInstance().create(GptApi.class).selectPrompt(DiscussRequests.toJsonBody(params))
                .enqueue(new Callback<TipWordDescVO>() {
                    @Override
                    public void onResponse(Call<TipWordDescVO> call, Response<TipWordDescVO> response) {
                        // Nothing changes when the body or its list is missing or the fragment is
                        // no longer added; isAdded guards against a reply that arrives after the
                        // fragment was detached.
                        if (response.body() != null && response.body().getBody() != null && isAdded()) {
                            prompts.clear();
                            prompts.addAll(response.body().getBody());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<TipWordDescVO> call, Throwable t) {
                    }
                });
    }
}
