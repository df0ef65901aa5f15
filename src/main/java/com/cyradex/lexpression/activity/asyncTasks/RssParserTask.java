/*
 * Fetches the RSS feed of each news group on a background thread, turns each into Article objects
 * with parse, saves the unseen ones with store, then writes the stored total and, on the main
 * thread, moves the splash on to the tutorial or the ad page. parse and store are static and keep
 * no instance state, so the list refresh task calls them too. The instance holds only the splash
 * activity, used for its package name as the log tag. The total is written once, after the loop,
 * so it covers every feed that got through.
 */
package com.cyradex.lexpression.activity.asyncTasks;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;

import com.cyradex.lexpression.activity.SplashScreenActivty;
import com.cyradex.lexpression.activity.commonActivities.SplashScreenPubPage;
import com.cyradex.lexpression.activity.commonActivities.TutotialActivity;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperLinks;
import com.cyradex.lexpression.activity.utils.HelperNavigation;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.HttpRequest;
import com.cyradex.lexpression.activity.utils.ParamsTag;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * First fetch of the splash: reads the feed of every news group, stores the new articles and
 * their count, then opens the next screen the way the splash does when articles are stored.
 */
public class RssParserTask extends AsyncTask<Void, Void, Void> {

    /**
     * Namespace URI that marks the content module's elements once namespace processing is on; only
     * its encoded element is read, as the full text.
     */
    private static final String CONTENT_NS = "http://purl.org/rss/1.0/modules/content/";

    private SplashScreenActivty activity;

    public RssParserTask(SplashScreenActivty activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // values() runs in declaration order and the check below is a break, not a continue, so
        // the first group whose value is above edito's ends the loop and any group declared after
        // it is never fetched.
        for (MenuItem.MenuItemGroup group : MenuItem.MenuItemGroup.values()) {
            // The groups after edito (favoris, contact, aboutus) have no feed.
            if (isCancelled() || group.getValue() > MenuItem.MenuItemGroup.edito.getValue()) {
                break;
            }
            try {
                // A network error and a parse error both land in the catch below, so one bad feed
                // costs only that group's new articles.
                String xml = HttpRequest.manager().get(HelperLinks.manager().getFeedUrl(group));
                store(parse(xml, group));
            } catch (Exception e) {
                // A feed that fails is skipped; the others are still read.
                Log.e(activity.getPackageName(), "feed " + group.name() + ": " + e.getMessage());
            }
        }
        // A fetch cut short by back keeps no count, so the next launch fetches every group again.
        if (!isCancelled()) {
            // The count is the total of stored rows, not this run's new ones, saved as text under
            // the articles-count key.
            Helpers.manager().saveParam(ParamsTag.manager().getNbArticles(), String.valueOf(Article.count(Article.class)));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // On a phone the tutorial is shown until it has run, then the ad page; a tablet goes
        // straight to the ad page.
        if (!Helpers.manager().isTablet()) {
            if (HelperApplinova.manager().isTutorialRunned()) {
                HelperNavigation.manager().startActivity(SplashScreenPubPage.class);
            } else {
                HelperNavigation.manager().startActivity(TutotialActivity.class);
            }
        } else {
            HelperNavigation.manager().startActivity(SplashScreenPubPage.class);
        }
    }

    /**
     * Reads the items of an RSS 2.0 feed. An item with category "ads" is an ad entry; the full
     * text is content:encoded, else the description.
     */
    public static List<Article> parse(String xml, MenuItem.MenuItemGroup group) throws XmlPullParserException, IOException {
        List<Article> articles = new ArrayList<>();
        // One formatter per call: SimpleDateFormat keeps parse state, and parse runs from more
        // than one task. Locale.US lets English day and month names parse on devices set to other
        // languages.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing on, content:encoded is reported as name encoded plus the
        // content namespace; without it the name would keep its prefix and the full-text branch
        // below would never match.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));

        // article is non-null only between an item's start and end tags, so the channel's own
        // title, link and description are passed over.
        Article article = null;
        // The plain description is kept apart so it can stand in as the full text when the item
        // has no content:encoded.
        String description = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals("item")) {
                    article = new Article();
                    article.setCategory(group.name());
                    description = null;
                } else if (article != null && CONTENT_NS.equals(parser.getNamespace())) {
                    if (name.equals("encoded")) {
                        article.setDescriptionComplete(parser.nextText());
                    }
                } else if (article != null && name.equals("enclosure")) {
                    // Read with a null namespace, so the plain url attribute; an enclosure without
                    // one sets a null image URL.
                    article.setImageUrl(parser.getAttributeValue(null, "url"));
                } else if (article != null && name.equals("guid")) {
                    // The guid becomes the sid that store uses to tell a new article from one
                    // already saved.
                    article.setSid(parser.nextText().trim());
                } else if (article != null && name.equals("title")) {
                    String title = parser.nextText().trim();
                    article.setTitle(title);
                    // The HTML title gets the same trimmed text as the plain title.
                    article.setTitleHtml(title);
                } else if (article != null && name.equals("link")) {
                    article.setLink(parser.nextText().trim());
                } else if (article != null && name.equals("description")) {
                    description = parser.nextText().trim();
                    article.setDescription(description);
                } else if (article != null && name.equals("category")) {
                    // A category other than ads changes nothing; the article's category stays the
                    // group name set when the item opened.
                    if (parser.nextText().trim().equalsIgnoreCase("ads")) {
                        article.setAds(true);
                    }
                } else if (article != null && name.equals("pubDate")) {
                    try {
                        article.setPubDate(dateFormat.parse(parser.nextText().trim()).getTime());
                    } catch (ParseException e) {
                        // An unreadable date leaves pubDate at 0.
                    }
                }
            } else if (event == XmlPullParser.END_TAG && parser.getName().equals("item") && article != null) {
                // content:encoded wins whichever order the two come in, because the description is
                // copied here only when no full text was set.
                if (article.getDescriptionComplete() == null) {
                    article.setDescriptionComplete(description);
                }
                articles.add(article);
                article = null;
            }
        }
        return articles;
    }

    /**
     * Saves the articles whose sid is not stored yet and returns how many were new.
     */
    public static int store(List<Article> articles) {
        int nbNew = 0;
        for (Article article : articles) {
            // One lookup per article by sid; a match means an earlier fetch stored it, and the
            // stored row is left as it is.
            if (Article.find(Article.class, "sid = ?", article.getSid()).size() == 0) {
                article.save();
                nbNew++;
            }
        }
        return nbNew;
    }
}
