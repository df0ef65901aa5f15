package com.cyradex.lexpression.activity.tab.viewModels;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.tab.activities.BaseTabActivity;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.Helpers;

/**
 * View model of the tablet main page: the header image of the shown group and the news bar.
 */
public class ViewModelTabMainPage extends BaseObservable {

    private static final String TITLES_SEPARATOR = " • ";
    private Drawable selectedCateg;

    public ViewModelTabMainPage(BaseTabActivity activity) {
    }

    public Drawable getSelectedCateg() {
        return selectedCateg;
    }

    /**
     * A resource id of 0 (array entry missing) clears the header image.
     */
    public void setSelectedCateg(int drawableResId) {
        this.selectedCateg = Helpers.manager().getDrawable(drawableResId);
        notifyChange();
    }

    /**
     * The stored alaune titles, newest first, for the news bar.
     */
    public String getTitles() {
        StringBuilder titles = new StringBuilder();
        for (Article article : HelperApplinova.manager().getArticlesByCategory(MenuItem.MenuItemGroup.alaune)) {
            if (titles.length() > 0) {
                titles.append(TITLES_SEPARATOR);
            }
            titles.append(article.getTitle());
        }
        return titles.toString();
    }
}
