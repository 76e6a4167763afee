/*
 * Supplies setup screens a new SetupViewModelFactoryImpl each time createFactory is called.
 */
package app.setup;

import factory.ViewModelFactory;

import factoryimpl.SetupViewModelFactoryImpl;

import component.BaseComponentFactory;

public class SetupViewModelFactory extends BaseComponentFactory {

    @Override
    public ViewModelFactory createFactory() {
        return new SetupViewModelFactoryImpl();
    }
}
