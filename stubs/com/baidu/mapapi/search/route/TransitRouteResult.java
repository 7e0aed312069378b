// Stand-in for the Baidu Map Search SDK (not served by any registry here): transit route answer (never asked for by the app).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
