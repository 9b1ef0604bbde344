// Stand-in for ConvenientBanner 2.0 (not served by any registry): makes a page holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
