package news.detail

/**
 * The host of NewsListFragment (NewsActivity): a picked news item opens there.
 */
interface NewsSelectionListener
