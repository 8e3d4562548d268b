package unnamed;

abstract class BaseAbstractHolder extends BaseFragmentTemplate {
}
