package feed;

import java.util.List;

/**
 * Data the app hands to the database helpers.
 */
public class FeedCard {


}
