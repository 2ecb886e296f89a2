// Stand-in for the Facebook SDK's com.facebook.GraphResponse: the reply to a GraphRequest.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
