/*
 * Base activity that hosts one fragment container and a navigation drawer holding two menu lists
 * kept on the same position. A tap in either list goes through fragmentChoser, which records the
 * group, builds the matching fragment, updates the selected category image in the main view model
 * and swaps the fragment in with changeFragment. A subclass must call setCurrentMainViewModel
 * before initToolBar and fragmentChoser, since both use that model, and initToolBar must follow
 * setting the content view because it binds the views. Back presses close the drawer, step back
 * through the fragment stack, or ask whether to exit.
 */
package com.cyradex.lexpression.activity.tab.activities;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.commonAdapters.ListMenuAdapter;
import com.cyradex.lexpression.activity.interfaces.INotificationlistner;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.tab.adapters.ListMenuDrawerAdapter;
import com.cyradex.lexpression.activity.tab.fragments.BaseTabFragment;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabAboutUS;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabArticlesViewPager;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabCategDetail;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabContactUs;
import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.Helpers;

public class BaseTabActivity extends AppCompatActivity {

    /**
     * Static, so shared by all instances; set on every menu choice and on back steps, it records
     * the group of the fragment on screen.
     */
    public static MenuItem.MenuItemGroup currentGroupe;
    private ViewModelTabMainPage currentMainViewModel;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.imDrawerLeft)
    View imDrawerLeft;
    @Bind(R.id.recyclerView)
    ListView recyclerView;
    /**
     * Counts consecutive back steps through the fragment stack; see onBackPressed.
     */
    private int nbFragmentBacked;
    protected INotificationlistner notifcationListner;
    @Bind(R.id.lvCateg)
    ListView lvCateg;
    @Bind(R.id.drawer)
    View drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repeated in onResume, so Helpers is handed the activity again each time it returns to
        // the front.
        Helpers.manager().init(this);
    }

    public void initToolBar() {

        // Binding happens here rather than in onCreate, so it must run after the subclass has set
        // its content view; the fields are null until then.
        ButterKnife.bind(this);

        lvCateg.setAdapter(new ListMenuAdapter(this, currentMainViewModel));
        lvCateg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Checks the same position in the other list, relying on both lists placing the
                // groups at the same positions.
                recyclerView.setItemChecked(position, true);

                MenuItem menuItem = (MenuItem) parent.getAdapter().getItem(position);
                fragmentChoser(menuItem.getId());

                drawerLayout.closeDrawer(drawer);
            }
        });


        recyclerView.setAdapter(new ListMenuDrawerAdapter(this));
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                lvCateg.setItemChecked(position, true);

                MenuItem menuItem = (MenuItem) parent.getAdapter().getItem(position);
                fragmentChoser(menuItem.getId());

                drawerLayout.closeDrawer(drawer);

            }
        });

        // Row 0 starts checked in both lists; fragmentChoser itself sets no checks.
        setCurrentCategMenu(0);


        imDrawerLeft.setOnClickListener(v -> {
            if (!drawerLayout.isDrawerOpen(drawer)) {
                drawerLayout.openDrawer(drawer);
            } else {
                drawerLayout.closeDrawer(drawer);
            }
        });
    }

    /**
     * Takes a row index; onBackPressed passes the group value minus one.
     */
    private void setCurrentCategMenu(int currentCategMenu) {
        lvCateg.setItemChecked(currentCategMenu, true);
        recyclerView.setItemChecked(currentCategMenu, true);


    }


    @Override
    protected void onResume() {
        super.onResume();

        Helpers.manager().init(this);
    }


    public void changeFragment(BaseTabFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        // Non-pager screens are reused: if an entry with the same tag name is on the back stack,
        // popping back to it (flag 0 keeps that entry) replaces building a new one, while article
        // pagers always push a new entry.
        if (!(fragment instanceof FragmentTabArticlesViewPager)) {
            boolean fragmentPopped = getSupportFragmentManager().popBackStackImmediate(fragment.getTagName(), 0);

            if (!fragmentPopped) {
                // The fragment's own tag is empty here; only the back stack entry carries the name
                // that later pops look for.
                transaction.replace(R.id.fragmentsContainer, fragment, "");
                transaction.addToBackStack(fragment.getTagName());
            }
        } else {
            // Example: tag name T gives T_FragmentArticlesViewPager, so a pager entry never
            // matches a plain entry named T.
            transaction.replace(R.id.fragmentsContainer, fragment, fragment.getTagName() + "_FragmentArticlesViewPager");
            transaction.addToBackStack(fragment.getTagName() + "_FragmentArticlesViewPager");
        }

        // When the fragment was popped back to, this commits a transaction holding only the
        // animation settings.
        transaction.commit();

    }

    public void fragmentChoser(MenuItem.MenuItemGroup menuItemGroup) {
        // Recorded before the switch, so currentGroupe holds the requested group even when the
        // default case falls back to alaune.
        currentGroupe = menuItemGroup;
        BaseTabFragment fragment;

        switch (menuItemGroup) {
            case alaune:
            case national:
            case monde:
            case sports:
            case culture:
            case dequoi:
            case edito:
            case favoris:
                fragment = FragmentTabCategDetail.createInstance(menuItemGroup);
                break;
            case contact:
                fragment = FragmentTabContactUs.createInstance(menuItemGroup);
                break;
            case aboutus:
                fragment = FragmentTabAboutUS.createInstance(menuItemGroup);
                break;
            default:
                fragment = FragmentTabCategDetail.createInstance(MenuItem.MenuItemGroup.alaune);
                break;
        }

        // The drawable array is indexed by group value minus one: value 1 reads index 0, and
        // getResourceId returns 0 when that slot holds no resource.
        TypedArray imgs = getResources().obtainTypedArray(R.array.tab_menu_item_drawables2);

        currentMainViewModel.setSelectedCateg(imgs.getResourceId(menuItemGroup.getValue() - 1, 0));
        // A TypedArray must be recycled once its values have been read.
        imgs.recycle();

        changeFragment(fragment);

    }

    public ViewModelTabMainPage getCurrentMainViewModel() {
        return currentMainViewModel;
    }

    public void setCurrentMainViewModel(ViewModelTabMainPage currentMainViewModel) {
        this.currentMainViewModel = currentMainViewModel;
    }

    @Override
    public void onBackPressed() {

        // drawerLayout is null until initToolBar binds it; in that case back only asks whether to
        // exit.
        if (drawerLayout == null) {
            HelperDialog.manager().messageBoxDialogExitYesNo();
        } else if (!drawerLayout.isDrawerOpen(drawer)) {
            // Each fragment added by changeFragment has its own back stack entry, so with a single
            // entry left the exit dialog is shown instead of emptying the container.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {

                // After two consecutive backs, jump straight to the home category
                if (nbFragmentBacked >= 2) {
                    // Example: with nbFragmentBacked already 2, this third back pops straight to
                    // the entry named after alaune, keeping it, and the counter restarts.
                    getSupportFragmentManager().popBackStackImmediate(MenuItem.MenuItemGroup.alaune.name(), 0);
                    nbFragmentBacked = 0;
                } else {
                    super.onBackPressed();
                    nbFragmentBacked++;
                }
                // Read after the pop, this is the fragment now shown; landing on a category screen
                // resets the count.
                BaseTabFragment fragment = (BaseTabFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer);
                if (fragment instanceof FragmentTabCategDetail) {
                    nbFragmentBacked = 0;
                }
                currentGroupe = fragment.getMenuItemGroup();

                // Both menus and the header image follow the group of the fragment now shown,
                // using group value minus one as the index.
                setCurrentCategMenu(currentGroupe.getValue() - 1);

                TypedArray imgs = getResources().obtainTypedArray(R.array.tab_menu_item_drawables2);
                currentMainViewModel.setSelectedCateg(imgs.getResourceId(currentGroupe.getValue() - 1, 0));
                imgs.recycle();
            } else {
                HelperDialog.manager().messageBoxDialogExitYesNo();
            }
        } else {
            // An open drawer is closed first, leaving the fragment stack untouched.
            drawerLayout.closeDrawer(drawer);
        }
    }


}
