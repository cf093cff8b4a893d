/*
 * Stand-in for the Android support library's FragmentTabHost: a TabHost whose tabs each show one
 * fragment in a container; a tab change puts that tab's fragment there and tells the listener.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final Map<String, Class<?>> classes = new HashMap<>();
    private final Map<String, Bundle> extras = new HashMap<>();
    private final Map<String, Fragment> fragments = new HashMap<>();
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener listener;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void addTab(TabSpec spec, Class<?> fragmentClass, Bundle args) {
        spec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(getContext());
            }
        });
        classes.put(spec.getTag(), fragmentClass);
        extras.put(spec.getTag(), args);
        addTab(spec);
        if (classes.size() == 1) {
            // The first tab shows at once, as TabHost does on a device.
            setCurrentTab(0);
        }
    }

    @Override
    public void onTabChanged(String tag) {
        ViewGroup container = (ViewGroup) findViewById(containerId);
        // Drops the old tab's views without stopping or detaching its fragment, whereas the
        // support library detaches the fragment it leaves.
        container.removeAllViews();
        Fragment fragment = fragments.get(tag);
        if (fragment == null) {
            try {
                fragment = (Fragment) classes.get(tag).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            fragment.setArguments(extras.get(tag));
            fragments.put(tag, fragment);
        }
        manager.show(fragment, container);
        if (listener != null) {
            listener.onTabChanged(tag);
        }
    }
}
