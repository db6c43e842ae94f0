package app.di;

/**
 * Base for ViewModelImpl, which supplies the view model provider map.
 */
public abstract class ViewModelComponentBase implements n8.b_2.b_3, p8.a_2{

}
