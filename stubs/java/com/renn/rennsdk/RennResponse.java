// Stand-in for the Renren SDK's RennResponse: the answer of a Renren API call (only its toString is read).
package com.renn.rennsdk;

public class RennResponse {
}
