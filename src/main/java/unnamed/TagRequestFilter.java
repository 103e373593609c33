/*
 * Request filter that matches requests whose tag is the same object as the given one, compared by
 * reference rather than equals; the queue argument is not kept.
 */
package unnamed;

import cn.pelrito.ytcore.util.Request;
import cn.pelrito.ytcore.util.RequestQueue;
import cn.pelrito.ytcore.util.RequestQueue.RequestFilter;

public final class TagRequestFilter implements RequestFilter {
	
	private final Object tag;
	
	public TagRequestFilter(RequestQueue queue,Object tag){
		this.tag = tag;
	}
	
    @Override
    public final boolean apply(Request<?> request) {
        return request.getTag() == tag;
    }
};
