package callbacks;

/**
 * Type of the screen that hears which goods the user chose (AiBoxGoodsWidget's listener). It has
 * no methods; the widget casts it back to the pay screen.
 */
public interface GoodsSelectListener {
}
