import React from 'react';
import {AppRegistry} from 'react-native';
import renderApplication from 'react-native/Libraries/ReactNative/renderApplication';
import renderer from 'react-test-renderer';
import App from '../App';
import '../index';

jest.mock('react-native/Libraries/ReactNative/renderApplication', () => jest.fn());

test('registers Samopomi and runs App, which renders', () => {
  expect(AppRegistry.getAppKeys()).toContain('Samopomi');
  AppRegistry.runApplication('Samopomi', {rootTag: 1, initialProps: {}});
  const Root = renderApplication.mock.calls[0][0];
  expect(Root).toBe(App);
  expect(JSON.stringify(renderer.create(<Root />).toJSON())).toContain('Samopomich');
});
