/*
 * One page of stream ranges plus a next-page token; both may be null.
 */
package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.core.entity.StreamRange

data class GetStreamRangesResponse(val ranges: List<StreamRange>?, val nextPageToken: String?)
