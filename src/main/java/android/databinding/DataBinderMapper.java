/*
 * Maps this app's data binding layout ids and root-view tags to their generated binding classes,
 * and maps binding-variable ids back to their names. getDataBinder takes an inflated root view and
 * its layout id and returns a ViewDataBinding from the matching binding class. getLayoutId works
 * the other way: it turns a root view's tag string into a layout id, which can then be passed to
 * getDataBinder. convertBrIdToString resolves a numeric variable id through the static
 * InnerBrLookup table, whose order matches the constants in BR. The class holds no mutable state,
 * so its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.databinding.AboutUSFragmentBinder;
import com.cyradex.lexpression.activity.databinding.AboutUSTabFragmentBinder;
import com.cyradex.lexpression.activity.databinding.AdsDetailFragmentBinder;
import com.cyradex.lexpression.activity.databinding.AdsTabDetailFragmentBinder;
import com.cyradex.lexpression.activity.databinding.ArticleDetailFragmentBinder;
import com.cyradex.lexpression.activity.databinding.ArticleTabDetailFragmentBinder;
import com.cyradex.lexpression.activity.databinding.ArticlesViewPagerBinder;
import com.cyradex.lexpression.activity.databinding.ContactUsFragmentBinder;
import com.cyradex.lexpression.activity.databinding.ContactUsTabFragmentBinder;
import com.cyradex.lexpression.activity.databinding.HomeDetailCategFragmentBinder;
import com.cyradex.lexpression.activity.databinding.ItemArticleSmall;
import com.cyradex.lexpression.activity.databinding.ItemArticleSmall2;
import com.cyradex.lexpression.activity.databinding.ItemArticleSmall3;
import com.cyradex.lexpression.activity.databinding.ItemMenuBinder2;
import com.cyradex.lexpression.activity.databinding.ItemMenuBinderImpl;
import com.cyradex.lexpression.activity.databinding.ItemMenuBinderLargeImpl;
import com.cyradex.lexpression.activity.databinding.LayoutActionBarBinding;
import com.cyradex.lexpression.activity.databinding.LayoutItemArticleImageLargeBinding;
import com.cyradex.lexpression.activity.databinding.ListItemArticleBinder;
import com.cyradex.lexpression.activity.databinding.MainActivityBinder;
import com.cyradex.lexpression.activity.databinding.TabArticlesViewPager;
import com.cyradex.lexpression.activity.databinding.TabFragmentCategDetailBinder;
import com.cyradex.lexpression.activity.databinding.TabMainPageBinder;

/**
 * The class is package-private, so only code in android.databinding can create and call it, even
 * though the constructor is public.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;

    public DataBinderMapper() {
    }

    /**
     * Picks the binding by switching on layoutId. Every case except layout_menu_item passes the
     * view to one generated class's static bind(view, bindingComponent). layout_menu_item instead
     * constructs its binder directly, based on the view's tag. bindingComponent is passed through
     * unchanged to every binder.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // This stays null and is returned only when layoutId matches none of the cases below.
        ViewDataBinding dataBinder = null;
        switch (layoutId) {
            case  com.cyradex.lexpression.activity.R.layout.fragment_about_us:
                return AboutUSFragmentBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_ads_detail:
                return AdsDetailFragmentBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_article_detail:
                return ArticleDetailFragmentBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_articles_view_pager:
                return ArticlesViewPagerBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_contact_us:
                return ContactUsFragmentBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_home_detail:
                return HomeDetailCategFragmentBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_tab_about_us:
                return AboutUSTabFragmentBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_tab_ads_detail:
                return AdsTabDetailFragmentBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_tab_article_detail:
                return ArticleTabDetailFragmentBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_tab_articles_view_pager:
                return TabArticlesViewPager.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_tab_categ_details:
                return TabFragmentCategDetailBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.fragment_tab_contact_us:
                return ContactUsTabFragmentBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.layout_action_bar:
                return LayoutActionBarBinding.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.layout_activity_main:
                return MainActivityBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.layout_activity_main_page_tab:
                return TabMainPageBinder.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.layout_item_article_image_large:
                return LayoutItemArticleImageLargeBinding.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.layout_item_article_image_small:
                return ItemArticleSmall.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.layout_item_article_image_small2:
                return ItemArticleSmall2.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.layout_item_article_image_small3:
                return ItemArticleSmall3.bind(view, bindingComponent);
            case  com.cyradex.lexpression.activity.R.layout.layout_list_article_item:
                return ListItemArticleBinder.bind(view, bindingComponent);
            // layout_menu_item has two variants, a default one and a layout-large one, each with
            // its own binding class, so the root view's tag decides which one is built.
            case  com.cyradex.lexpression.activity.R.layout.layout_menu_item:{
                final Object tag = view.getTag();
                // A menu item root without a tag cannot be matched to a variant, so this throws
                // instead of guessing one.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The hashCode switch narrows the tag to one candidate quickly. The equals check
                // then confirms it, because two different strings can share a hash code and would
                // otherwise pick the wrong binder.
                switch(tag.hashCode()) {
                    case 1631008742:
                        if(tag.equals("layout-large/layout_menu_item_0")) {
                            // Both menu binders are constructed with the component first and the
                            // view second, the reverse order of the static bind calls above.
                            return new ItemMenuBinderLargeImpl(bindingComponent, view);
                        }
                        break;
                    case -1419105708:
                        if(tag.equals("layout/layout_menu_item_0")) {
                            return new ItemMenuBinderImpl(bindingComponent, view);
                        }
                        break;
                }
                // Reached when the tag's hash matches neither case, or matches but the string
                // differs; the received tag is included in the message.
                throw new IllegalArgumentException("The tag for layout_menu_item is invalid. Received: " + tag);
            }
            case  com.cyradex.lexpression.activity.R.layout.layout_menu_item2:
                return ItemMenuBinder2.bind(view, bindingComponent);
        }
        // An unknown layout id yields null rather than an exception, so callers must check the
        // result.
        return dataBinder;
    }

    /**
     * Returns null for every layout id and view array; none of the layouts here is bound through
     * this multi-root overload.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    /**
     * Tags have the form "<folder>/<layout name>_0", where the folder is "layout" or
     * "layout-large". Each known tag maps to one layout id, and both layout_menu_item tags map to
     * the same id. For example, "layout/fragment_about_us_0" returns R.layout.fragment_about_us,
     * while "layout/fragment_about_us" or any other unlisted string returns 0.
     */
    int getLayoutId(String tag) {
        // A null tag returns 0, the same value returned for any unrecognised tag, so 0 means the
        // tag names no known binding layout.
        if (tag == null) {
            return 0;
        }
        // The hashCode switch is only a fast prefilter. Every case still runs equals, and a hash
        // match with a different string breaks out and falls through to return 0.
        final int code = tag.hashCode();
        switch(code) {
            case -1803007842: {
                if(tag.equals("layout/layout_list_article_item_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_list_article_item;
                }
                break;
            }
            case -1742622933: {
                if(tag.equals("layout/fragment_about_us_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_about_us;
                }
                break;
            }
            case -1419105708: {
                if(tag.equals("layout/layout_menu_item_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_menu_item;
                }
                break;
            }
            case -1336983869: {
                if(tag.equals("layout-large/fragment_tab_about_us_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_tab_about_us;
                }
                break;
            }
            case -1223205295: {
                if(tag.equals("layout-large/layout_item_article_image_large_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_item_article_image_large;
                }
                break;
            }
            case -999605256: {
                if(tag.equals("layout/fragment_home_detail_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_home_detail;
                }
                break;
            }
            case -978378290: {
                if(tag.equals("layout-large/layout_menu_item2_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_menu_item2;
                }
                break;
            }
            case -751974285: {
                if(tag.equals("layout-large/fragment_tab_ads_detail_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_tab_ads_detail;
                }
                break;
            }
            case -746057190: {
                if(tag.equals("layout-large/fragment_tab_articles_view_pager_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_tab_articles_view_pager;
                }
                break;
            }
            case -652537363: {
                if(tag.equals("layout-large/fragment_tab_article_detail_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_tab_article_detail;
                }
                break;
            }
            case -610780246: {
                if(tag.equals("layout-large/fragment_tab_categ_details_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_tab_categ_details;
                }
                break;
            }
            case -6107734: {
                if(tag.equals("layout-large/layout_activity_main_page_tab_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_activity_main_page_tab;
                }
                break;
            }
            case 185338256: {
                if(tag.equals("layout-large/fragment_tab_contact_us_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_tab_contact_us;
                }
                break;
            }
            case 217764018: {
                if(tag.equals("layout/fragment_articles_view_pager_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_articles_view_pager;
                }
                break;
            }
            case 270909147: {
                if(tag.equals("layout/fragment_ads_detail_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_ads_detail;
                }
                break;
            }
            case 804440010: {
                if(tag.equals("layout/layout_activity_main_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_activity_main;
                }
                break;
            }
            case 1022358813: {
                if(tag.equals("layout-large/layout_item_article_image_small_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_item_article_image_small;
                }
                break;
            }
            case 1208221688: {
                if(tag.equals("layout/fragment_contact_us_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_contact_us;
                }
                break;
            }
            case 1390515285: {
                if(tag.equals("layout/fragment_article_detail_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.fragment_article_detail;
                }
                break;
            }
            case 1628310391: {
                if(tag.equals("layout-large/layout_item_article_image_small2_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_item_article_image_small2;
                }
                break;
            }
            case 1628311352: {
                if(tag.equals("layout-large/layout_item_article_image_small3_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_item_article_image_small3;
                }
                break;
            }
            case 1631008742: {
                if(tag.equals("layout-large/layout_menu_item_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_menu_item;
                }
                break;
            }
            case 1691234379: {
                if(tag.equals("layout/layout_action_bar_0")) {
                    return  com.cyradex.lexpression.activity.R.layout.layout_action_bar;
                }
                break;
            }
        }
        // This is the fallback for any tag whose hash matched no case or whose equals check
        // failed.
        return 0;
    }

    /**
     * Looks up the name of a binding variable id: 7 returns "item" and 0 returns "_all". A
     * negative id, or one at or past the table length such as 10, returns null instead of throwing
     * ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int localId) {
        if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
            return null;
        }
        String tmpVal = InnerBrLookup.sKeys[localId];
        return tmpVal;
    }

    /**
     * Holds variable names indexed by their BR id, so the array order must stay in step with the
     * constant values in BR. Adding or reordering a BR constant without updating this list would
     * make convertBrIdToString return the wrong name.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all",
            "categoryName",
            "drawable",
            "drawable2",
            "dummy",
            "hideBtns",
            "isShowRightCategoryImage",
            "item",
            "model",
            "viewModel"};
    }
}
