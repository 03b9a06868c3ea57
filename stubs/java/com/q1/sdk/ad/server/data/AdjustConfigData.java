// Stand-in for the publisher's SDK (not served by any registry): Adjust's restart settings, which
// the project only hands on.
package com.q1.sdk.ad.server.data;

public class AdjustConfigData {
}
