/*
 * Turns the items FlashNewsRSSHandler reads from a feed URL into Articles, copying only each
 * item's title and description and keeping the order the reader returns.
 */
package com.ralvavel.kpmgindia.rss;

import com.ralvavel.kpmgindia.News.FlashNewsRSSHandler;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a feed's items, with their title and description, as Articles.
 */
public class RSSHandler {

	/**
	 * Never returns null; a feed that cannot be read gives the items read before the failure.
	 */
	public List<Article> getLatestArticles(String feedUrl) {
		// The list is filled in the reader's order and comes back empty when the feed yields no
		// items.
		List<Article> articles = new ArrayList<Article>();
		for (ThoughLeadership item : new FlashNewsRSSHandler().getLatestArticles(feedUrl)) {
			Article article = new Article();
			article.setTitle(item.getThLeadershipTitle());
			article.setDescription(item.getThLeadershipDescription());
			articles.add(article);
		}
		return articles;
	}
}
