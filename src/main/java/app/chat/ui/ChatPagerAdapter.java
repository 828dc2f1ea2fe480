/*
 * Supplies a caller-given list of fragments to a ViewPager2, one page per list element, in list
 * order.
 */
package app.chat.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ChatPagerAdapter extends FragmentStateAdapter {
    public List fragments;

    public ChatPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each element must be a Fragment or the cast fails, and position indexes the shared list
        // directly.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
